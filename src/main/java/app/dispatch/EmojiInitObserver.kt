/*
 * Posts an EmojiInitRunnable to the main looper 500 ms after its 㹒 lifecycle callback fires, then
 * passes itself to the held lifecycle's 㹒. Its other five callbacks do nothing.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.u31af
import androidx.lifecycle.LifecycleOwner as u375a
import androidx.lifecycle.Lifecycle as u38ee_2

class EmojiInitObserver(
    @JvmField val initializer: EmojiCompatInitializer,
    @JvmField val lifecycle: u38ee_2
) : u31af {
    override fun 㹒(owner: u375a) {
        // From API 28 the handler comes from HandlerFactory.create, while older versions build a
        // plain Handler. Both use the main looper and the same delay.
        if (Build.VERSION.SDK_INT >= 28) {
            HandlerFactory.create(Looper.getMainLooper())
                .postDelayed(EmojiInitRunnable(), 500L)
        } else {
            Handler(Looper.getMainLooper())
                .postDelayed(EmojiInitRunnable(), 500L)
        }
        lifecycle.㹒(this)
    }

    override fun ཙ(owner: u375a) {
    }

    override fun ᕹ(owner: u375a) {
    }

    override fun ᴈ(owner: u375a) {
    }

    override fun Ẃ(owner: u375a) {
    }

    override fun 㪁(owner: u375a) {
    }
}
