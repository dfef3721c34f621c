package phase

/** What an item animator holds: nothing yet (EMPTY, after a reset) or tracked items. */
enum class ScratchPhase { EMPTY, TRACKING }
