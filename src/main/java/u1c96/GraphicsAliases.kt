/*
 * Short aliases for Compose graphics types, where u2c45 and u403 both name ImageBitmap and so are
 * interchangeable.
 */
package u1c96

// Invented names of Compose graphics types used by the decompiled sources.

typealias u31af = androidx.compose.ui.graphics.Brush
typealias ua0a = androidx.compose.ui.graphics.ColorFilter
typealias u2c45 = androidx.compose.ui.graphics.ImageBitmap
typealias u403 = androidx.compose.ui.graphics.ImageBitmap
