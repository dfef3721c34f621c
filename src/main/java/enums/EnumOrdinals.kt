package enums

/** R8 static holder of enum-unboxing helpers (an unboxed enum value is its ordinal + 1; 0 is null). */
object EnumOrdinals {
    /** The ordinal of an unboxed enum value (R8 uses it for the enum's hashCode). */
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
