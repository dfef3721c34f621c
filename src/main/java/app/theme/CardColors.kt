package app.theme

/** The wallet card's background: the app's card background colour. */
val CardBackground = CardBackgroundColor
