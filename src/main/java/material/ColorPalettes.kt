package material

import androidx.compose.material.Colors
import androidx.compose.material.lightColors

/** Static holder of material color palettes. */
object ColorPalettes {

    /**
     * material lightColors() with every color defaulted (mask 0xFFF); R8 dropped three of the
     * twelve color arguments, so no other mask can be mapped.
     */
    @JvmStatic
    fun lightColors(
        c0: Long,
        c1: Long,
        c2: Long,
        c3: Long,
        c4: Long,
        c5: Long,
        c6: Long,
        c7: Long,
        c8: Long,
        mask: Int,
    ): Colors = if (mask and 0xFFF == 0xFFF) lightColors()
        else throw IllegalArgumentException("only the all-default palette is known: mask $mask")
}
