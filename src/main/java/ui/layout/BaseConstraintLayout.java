/*
 * Abstract ConstraintLayout that implements LayoutContract and passes a null context and a null
 * attribute set to its superclass.
 */
package ui.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import layouts.LayoutContract;

/**
 * 约束布局基类。
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutContract {

	public static final int DEFAULT_FLAG = 0;

	protected BaseConstraintLayout() {
		super(null, null);
	}
}
