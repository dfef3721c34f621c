package app.games

/** The app's GameADT under the name some callers use. */
typealias Game2Kind = game.GameADT
