@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package graphics

import androidx.compose.ui.graphics.AndroidPathMeasure
import androidx.compose.ui.graphics.PathMeasure

/** Compose's AndroidPathMeasure over a platform PathMeasure. */
fun PlatformPathMeasure(measure: android.graphics.PathMeasure): PathMeasure = AndroidPathMeasure(measure)
