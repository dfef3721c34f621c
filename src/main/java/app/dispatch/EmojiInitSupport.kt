/*
 * Supplies emoji2's startup pieces: an async main-thread Handler, a Runnable that starts
 * EmojiCompat loading, and a Lifecycle.removeObserver wrapper.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** emoji2's async main-thread handler (Handler.createAsync from API 28). */
object HandlerFactory {
    fun create(looper: Looper): Handler = HandlerCompat.createAsync(looper)
}

/** emoji2's deferred load: loads EmojiCompat if the app configured it. */
class EmojiInitRunnable : Runnable {
    override fun run() {
        // The isConfigured check avoids EmojiCompat.get(), which throws when EmojiCompat has not
        // been initialised.
        if (EmojiCompat.isConfigured()) EmojiCompat.get().load()
    }
}

/** Lifecycle.removeObserver under its R8 name. */
internal fun Lifecycle.㹒(observer: LifecycleObserver) = removeObserver(observer)
