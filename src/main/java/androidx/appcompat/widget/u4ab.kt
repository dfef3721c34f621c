package androidx.appcompat.widget

/** R8 static holder (unicode member names); each member names what it is. */
object u4ab {
    /** String concatenation `prefix + number` (StringBuilder append of a String and an Int). */
    @JvmStatic
    fun п(prefix: String, number: Int): String = prefix + number

    /** String concatenation `first + second` (StringBuilder append of two Strings). */
    @JvmStatic
    fun ᆒ(first: String, second: String): String = first + second
}
