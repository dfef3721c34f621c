package app.core;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Material's SheetDelegate: the edge-dependent arithmetic of a side sheet (left or right edge).
 */
public abstract class SheetEdgeDelegate {

  /** How far the sheet is dragged out: 0 hidden, 1 fully out. */
  public abstract float getDragFraction(int left);

  /** The margin on the sheet's own edge. */
  public abstract int getMarginStart(ViewGroup.MarginLayoutParams layoutParams);

  /** The sheet's offset when hidden. */
  public abstract int getHiddenOffset();

  /** The parent's coordinate of the sheet's edge. */
  public abstract int getParentEdge(CoordinatorLayout parent);
}
