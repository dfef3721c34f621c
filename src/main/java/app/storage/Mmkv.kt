package app.storage

import com.tencent.mmkv.MMKV

/** MMKV.mmkvWithID: the MMKV store named [id]. */
fun openMmkv(id: String): MMKV = MMKV.mmkvWithID(id)
