/*
 * Writes boolean flags to a store opened once per instance. The static form lets a mask force the
 * value to false.
 */
package prefs

import app.jvm.u4ab

/** Boolean flags kept in the MMKV store [mmapId] (e.g. "newuser_first"). */
class FlagStore(mmapId: String = "flags") {
    private val kv = u4ab.㱩(mmapId)

    fun setFlag(key: String, value: Boolean = false) {
        kv.encode(key, value)
    }

    companion object {
        /** setFlag with defaults: bit 1 of [mask] leaves [value] to its default (false). */
        @JvmStatic
        fun setFlag(store: FlagStore, key: String, value: Boolean, mask: Int) = store.setFlag(key, if (mask and 2 != 0) false else value)
    }
}
