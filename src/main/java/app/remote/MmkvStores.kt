package app.remote

import com.tencent.mmkv.MMKV

/** The MMKV store named [id] (MMKV.mmkvWithID). */
fun openMmkv(id: String): MMKV = MMKV.mmkvWithID(id)

/** MMKV.decodeInt with the default first, as the release build calls it. */
fun MMKV.readInt(defaultValue: Int, key: String): Int = decodeInt(key, defaultValue)

/** MMKV.decodeLong (0 when unset). */
fun MMKV.readLong(key: String): Long = decodeLong(key)

/** MMKV.encode of an Int, the value first. */
fun MMKV.writeInt(value: Int, key: String) = encode(key, value)

/** MMKV.encode of a Long, the value first. */
fun MMKV.writeLong(value: Long, key: String) = encode(key, value)
