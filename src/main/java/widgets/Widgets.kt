/*
 * Static entry points that take an explicit Composer. invalidApplier passes straight to
 * runtime.invalidApplier. entryRow and statTile run the app's EntryRow and StepStat composables
 * through runtime.composeIn with the caller's composer.
 */
package widgets

/** R8 static holder of a Compose runtime helper. */
object Widgets {
    /** Compose's invalidApplier(): a node was emitted under an applier of the wrong kind. */
    @JvmStatic
    fun invalidApplier(): Unit = runtime.invalidApplier()

    /** An entry row (ActionRowLambda): app.coins.ui.EntryRow. */
    @JvmStatic
    fun entryRow(
        onLeading: () -> Any?, onTrailing: () -> Any?, onClick: () -> Any?, label: String, badgeCount: Int?,
        icon: androidx.compose.ui.graphics.painter.Painter, iconContentDescription: String,
        options: androidx.compose.foundation.text.KeyboardOptions, supportingText: String, enabled: Boolean,
        trailingContent: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
    ) = runtime.composeIn(composer) {
        // Arguments go across by position, so this order must match EntryRow's parameter list:
        // supportingText comes before enabled there, unlike in entryRow's own signature.
        app.coins.ui.EntryRow(onLeading, onTrailing, onClick, label, badgeCount, icon, iconContentDescription, supportingText, enabled, trailingContent)
    }

    /** A stat tile (ScreenContentLambda): app.coins.ui.StepStat. */
    @JvmStatic
    fun statTile(
        painter: androidx.compose.ui.graphics.painter.Painter, value: String, unit: String, modifier: androidx.compose.ui.Modifier,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = runtime.composeIn(composer) { app.coins.ui.StepStat(painter, value, unit, modifier) }
}
