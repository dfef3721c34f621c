package app.dispatch

/** Element type of the arrays that app.fileutil's Array.fill fills (R8 specialised it; no member is called on it). */
typealias FillValue = Any
