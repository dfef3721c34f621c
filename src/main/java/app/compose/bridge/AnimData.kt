/*
 * Pairs an animation handle with a mutable start size as a value type. Equality and the printed
 * form handle startSize through u350c.ua0a helpers rather than as a plain Long.
 */
package app.compose.bridge

class AnimData(
    val anim: u37c6.u1b46,
    var startSize: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AnimData) {
            return false
        }
        if (anim != other.anim) {
            return false
        }
        // Equal startSize values are decided by u350c.ua0a.㬌, not by ==.
        if (!u350c.ua0a.㬌(startSize, other.startSize)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return startSize.hashCode() + anim.hashCode() * 31
    }

    override fun toString(): String {
        return "AnimData(anim=" + anim + ", startSize=" + u350c.ua0a.㹒(startSize) + ")"
    }
}
