package app.text

/** A paragraph's font state: its font loader and the last typeface tracker it cached. */
class ParamValue(@JvmField val adShowState: Any, @JvmField var cached: Any?)
