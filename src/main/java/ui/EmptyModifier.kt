package ui

/** The empty Modifier (Modifier.Companion): usable as a Modifier and through INSTANCE. */
object EmptyModifier : runtime.EmptyModifierName()
