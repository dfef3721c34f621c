/*
 * Holds optional fade, slide and scale specs, a hold flag and an effects map, and compares them
 * field by field as a value type. hashCode and toString also keep a changeSize slot that the
 * constructor never takes.
 */
package app.compose.bridge

class TransitionData(
    val fade: Fade? = null,
    val slide: Slide? = null,
    val scale: Scale? = null,
    val hold: Boolean = false,
    val effectsMap: Map<Any?, Any?> = emptyMap(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TransitionData) {
            return false
        }
        if (fade != other.fade) {
            return false
        }
        if (slide != other.slide) {
            return false
        }
        if (scale != other.scale) {
            return false
        }
        if (hold != other.hold) {
            return false
        }
        if (effectsMap != other.effectsMap) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order, with the changeSize slot between slide and scale, so
        // reordering these steps changes every hash.
        var result = fade?.hashCode() ?: 0
        result = result * 31 + (slide?.hashCode() ?: 0)
        // changeSize is always null and hashes as 0
        result = result * 31 + 0
        result = result * 31 + (scale?.hashCode() ?: 0)
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so this equals
        // hold.hashCode().
        result = result * 31 + (if (hold) 1231 else 1237)
        result = result * 31 + effectsMap.hashCode()
        return result
    }

    override fun toString(): String {
        return "TransitionData(fade=" + fade + ", slide=" + slide + ", changeSize=null, scale=" + scale + ", hold=" + hold +
            ", effectsMap=" + effectsMap + ")"
    }
}
