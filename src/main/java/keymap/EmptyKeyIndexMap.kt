/*
 * A shared, stateless key map that answers every lookup as absent.
 */
package keymap

import lazylayout.KeyIndexMap

/** foundation's LazyLayoutKeyIndexMap.Empty: a map holding no keys. */
class EmptyKeyIndexMap private constructor() : KeyIndexMap {
    /**
     * -1 marks any key as absent.
     */
    override fun getIndex(key: Any?): Int = -1

    override fun getKey(index: Int): Any? = null

    companion object {
        @JvmField
        val instance = EmptyKeyIndexMap()
    }
}
