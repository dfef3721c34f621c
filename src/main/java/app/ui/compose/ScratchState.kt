package app.ui.compose

/** The click and dismiss callbacks that BooleanAction runs. */
class ScratchState(val onClick: () -> Unit, val onDismiss: (() -> Unit)?)
