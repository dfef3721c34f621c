/*
 * Holds a ShapeSpec together with an int of config flags and compares by both values, so two
 * entries with equal members are equal and hash alike.
 */
package ui.vector.cache

import ui.painter.ShapeSpec

internal class ImageVectorEntry(
    val imageVector: ShapeSpec,
    val configFlags: Int
) {
    override fun toString(): String {
        return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVectorEntry) return false
        return imageVector == other.imageVector && configFlags == other.configFlags
    }

    override fun hashCode(): Int {
        var result = imageVector.hashCode()
        // Mixes the flags into the spec's hash with the usual multiplier of 31.
        result = 31 * result + configFlags
        return result
    }
}
