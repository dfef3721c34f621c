/*
 * Gives local names to Compose graphics types and adds a Color boxing helper. Each alias is the
 * same type as its target, so values pass between the names without any conversion.
 */
package graphics

import androidx.compose.ui.graphics.Color

// Invented names of Compose types used by the decompiled sources.

typealias PackedColor = androidx.compose.ui.graphics.Color
/**
 * SolidBrush, SolidColor and SolidFill all name one type, so a value of any of them fits wherever
 * the others are expected.
 */
typealias SolidBrush = androidx.compose.ui.graphics.SolidColor
typealias SolidColor = androidx.compose.ui.graphics.SolidColor
typealias SolidFill = androidx.compose.ui.graphics.SolidColor
typealias ShaderBrush = androidx.compose.ui.graphics.ShaderBrush
typealias Shadow = androidx.compose.ui.graphics.Shadow

/** Color(value): boxes a raw color value (Color.box-impl). */
fun Color.Companion.box(value: ULong): Color = Color(value)

/** A painter for an icon (Compose's Painter), as StepStat and the setting rows take it. */
typealias IconPainter = androidx.compose.ui.graphics.painter.Painter

/** Compose's Paint over a framework Paint (AndroidPaint(paint)). */
typealias Brush = androidx.compose.ui.graphics.AndroidPaint
/** A shader brush (Compose's ShaderBrush), as ShaderBrushSpan takes it. */
typealias Analytics = androidx.compose.ui.graphics.ShaderBrush
/** Compose's Brush. */
typealias Game2PatternResult = androidx.compose.ui.graphics.Brush
