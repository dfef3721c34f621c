package app.lock

/** A plain lock object (Compose's SynchronizedObject) that counters are guarded by. */
class ScratchPhase
