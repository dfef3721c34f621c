package u3a07

/** A slot holding the current value that a text update replaces. */
class u113c(@JvmField var 㬌: Any?)
