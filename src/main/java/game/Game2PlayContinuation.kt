package game

/** The shared time state AsyncUtils caches (the instant it was last renewed). */
typealias Game2PlayContinuation = kotlinx.datetime.Instant
