package runtime

import androidx.compose.ui.Modifier

/**
 * The empty Modifier (Modifier.Companion) under an invented name that decompiled code uses both as
 * a value and through INSTANCE. It folds, tests and chains exactly as Modifier.Companion does.
 */
abstract class EmptyModifierName : Modifier by Modifier {

    /** Modifier.Companion. */
    @JvmField
    val INSTANCE: Modifier = Modifier
}
