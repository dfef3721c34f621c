/*
 * A static helper that cannot be instantiated, called from Kotlin extension code in the same
 * package.
 */
package app.ui;

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.viewinterop.ViewFactoryHolder;

/** Reads ViewFactoryHolder.dispatcher (Kotlin sees that name twice there: AndroidViewHolder's private one too). */
final class ViewHolderAccess {
    private ViewHolderAccess() {}

    static NestedScrollDispatcher dispatcherOf(AndroidViewHolder holder) {
        // The cast throws ClassCastException for a holder that is not a ViewFactoryHolder.
        return ((ViewFactoryHolder<?>) holder).getDispatcher();
    }
}
