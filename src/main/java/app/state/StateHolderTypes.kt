package app.state

/** What StateHolder is (no member is called on it). */
interface Stateful

/** The Int value a StateHolder starts from. */
data class InitialState(val value: Int)
