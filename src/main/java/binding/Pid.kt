package binding

/** A process id, as the messaging service binding carries it. */
class Pid(val value: Int)
