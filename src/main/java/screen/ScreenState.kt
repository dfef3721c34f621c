package screen

/** The state a screen hands to the dialogs it opens (CoinsDialog takes it). */
interface ScreenState
