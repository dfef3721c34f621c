/*
 * Abstract base for pre-draw listeners, adding no members of its own.
 */
package app.dimension;

import android.view.ViewTreeObserver;

abstract public class OnPreDrawCallback implements ViewTreeObserver.OnPreDrawListener {
}
