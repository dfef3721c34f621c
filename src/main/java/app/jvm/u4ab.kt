package app.jvm

import com.tencent.mmkv.MMKV

object u4ab {
    @JvmStatic
    fun 㱩(mmapId: String): MMKV = MMKV.mmkvWithID(mmapId)
}
