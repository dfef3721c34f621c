package app.executors

/** A width or height of an image request: a pixel count or undefined (Coil's Dimension). */
abstract class SizeDimension
