package ui.window;

import app.ui.ComposeContentLambda;

import style.StyleSpec;

/**
 * Exposes one shared StyleSpec built once from a fixed integer, content lambda and false.
 */
public abstract class AltDefaultStyle {
    public static final StyleSpec DEFAULT_STYLE = new StyleSpec(210148896,
            ComposeContentLambda.instance8, false);
}
