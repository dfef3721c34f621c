package uikit

/** The empty Modifier (Modifier.Companion): usable as a Modifier and through INSTANCE. */
object ModifierCompanion : runtime.EmptyModifierName()
