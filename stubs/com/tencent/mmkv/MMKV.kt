// Stand-in for MMKV (com.tencent:mmkv): its native library is built for Android devices only and
// cannot load on the JVM. A key-value store with the members the app calls, kept in memory and
// persisted to one file per id under the app's files dir (files/mmkv/<id>).
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import java.io.File
import java.util.Properties

/**
 * Values are kept as text in a java.util.Properties file that is rewritten whole on every change,
 * unlike MMKV's native memory-mapped binary file, so neither can read the other's files.
 */
class MMKV private constructor(private val file: File) {
    private val props = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    private fun put(key: String, value: String): Boolean = synchronized(props) {
        props.setProperty(key, value)
        file.parentFile?.mkdirs()
        file.outputStream().use { props.store(it, null) }
        true
    }

    private fun get(key: String): String? = synchronized(props) { props.getProperty(key) }

    fun encode(key: String, value: Int) = put(key, value.toString())
    fun encode(key: String, value: Long) = put(key, value.toString())
    fun encode(key: String, value: Float) = put(key, value.toString())
    fun encode(key: String, value: Boolean) = put(key, value.toString())
    fun encode(key: String, value: String?): Boolean = if (value == null) removeValueForKey(key) else put(key, value)
    fun encode(key: String, value: Parcelable): Boolean {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return put(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP))
        } finally {
            parcel.recycle()
        }
    }

    fun decodeInt(key: String, defaultValue: Int = 0): Int = get(key)?.toIntOrNull() ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long = 0L): Long = get(key)?.toLongOrNull() ?: defaultValue
    fun decodeFloat(key: String, defaultValue: Float = 0f): Float = get(key)?.toFloatOrNull() ?: defaultValue
    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = get(key)?.toBooleanStrictOrNull() ?: defaultValue
    fun decodeString(key: String, defaultValue: String? = null): String? = get(key) ?: defaultValue

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = Base64.decode(get(key) ?: return null, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun removeValueForKey(key: String): Boolean = synchronized(props) {
        props.remove(key)
        file.outputStream().use { props.store(it, null) }
        true
    }

    // Value-first forms of encode/decode that the app calls under these names.
    fun 䁑(value: Int, key: String) = encode(key, value)
    fun Ѭ(value: Long, key: String) = encode(key, value)
    fun Ẃ(defaultValue: Int, key: String) = decodeInt(key, defaultValue)

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        const val MULTI_PROCESS_MODE = 2

        private var rootDir: File? = null
        private val instances = HashMap<String, MMKV>()

        @JvmStatic
        fun initialize(context: Context): String = synchronized(instances) {
            val dir = File(context.filesDir, "mmkv")
            if (dir != rootDir) instances.clear()
            rootDir = dir
            dir.path
        }

        @JvmStatic
        @JvmOverloads
        fun mmkvWithID(mmapID: String, mode: Int = SINGLE_PROCESS_MODE): MMKV = synchronized(instances) {
            val dir = checkNotNull(rootDir) { "You should Call MMKV.initialize() first." }
            instances.getOrPut(mmapID) { MMKV(File(dir, mmapID)) }
        }
    }
}
