/*
 * Wraps EmojiCompat so callers can check whether it is configured, get its load state and register
 * for the end of initialisation.
 */
package loading

import androidx.emoji2.text.EmojiCompat

/** EmojiCompat under the names app.text.LazyBooleanState calls. */
class StateStore private constructor(private val compat: EmojiCompat) {

    /** EmojiCompat.getLoadState() (1 = LOAD_STATE_SUCCEEDED). */
    fun mode(): Int = compat.loadState

    /** EmojiCompat.registerInitCallback. */
    fun register(callback: EmojiCompat.InitCallback) = compat.registerInitCallback(callback)

    /**
     * Call isConfigured before currentStore: EmojiCompat.get throws IllegalStateException when
     * EmojiCompat hasn't been configured. Each currentStore call wraps the singleton in a new
     * StateStore.
     */
    companion object {
        /** EmojiCompat.isConfigured(). */
        @JvmStatic
        fun isConfigured(): Boolean = EmojiCompat.isConfigured()

        /** EmojiCompat.get(). */
        @JvmStatic
        fun currentStore(): StateStore = StateStore(EmojiCompat.get())
    }
}
