package androidx.appcompat.widget

/** R8 static holder (unicode member names); each member names what it is. */
object u4ab {
    /** String concatenation `prefix + number` (StringBuilder append of a String and an Int). */
    @JvmStatic
    fun п(prefix: String, number: Int): String = prefix + number

    /** WorkSpec.IdAndState's `state.toString()` with R8's unboxed WorkInfo.State (ordinal + 1; 0 is null). */
    @JvmStatic
    fun ह(state: Int): String = if (state == 0) "null" else androidx.work.WorkInfo.State.values()[state - 1].name
    /** String concatenation `first + second` (StringBuilder append of two Strings). */
    @JvmStatic
    fun ᆒ(first: String, second: String): String = first + second
}
