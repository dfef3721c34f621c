package app.compose.bridge

/** A holder of a size kept in snapshot state (SizeHolder). */
interface SizeState
