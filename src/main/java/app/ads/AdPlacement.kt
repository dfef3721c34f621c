package app.ads

/** Where an MREC is shown; each placement has one ad view. */
enum class AdPlacement { HomeScreen, Dialog }
