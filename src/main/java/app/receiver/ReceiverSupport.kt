package app.receiver

import com.tencent.mmkv.MMKV
import kotlinx.datetime.Instant

/** MMKV.decodeLong(key): the stored long, 0 when none. */
fun MMKV.getLong(key: String): Long = decodeLong(key)

/** Instant.epochSeconds. */
fun Instant.epochSecond(): Long = epochSeconds
