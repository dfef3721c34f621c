package ui.window;

import app.ui.ComposeContentLambda;

import style.StyleSpec;

/**
 * Exposes one shared StyleSpec built once from another fixed integer, lambda and false.
 */
public abstract class DefaultStyle {
    public static final StyleSpec DEFAULT_STYLE = new StyleSpec(-1131826196,
            ComposeContentLambda.instance9, false);
}
