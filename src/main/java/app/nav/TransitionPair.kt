package app.nav

/**
 * Keeps the transition for pushes separate from the one used for pops.
 */
class TransitionPair(
    val enterExit: Transition,
    val popEnterExit: Transition
){
    companion object {
        init {
            // built once when the class loads; the instance is not kept
            TransitionPair(Transition.none, Transition.none)
        }
    }
}
