package app.scratch

/** A marker the shared Firebase callback class carries (no members are called through it). */
interface ScratchUtils
