package app.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * material Card(modifier, shape, backgroundColor, contentColor, border, elevation, content); bit i
 * of [default] defaults parameter i.
 */
fun Card(
    modifier: Modifier?,
    shape: Shape?,
    backgroundColor: Long,
    contentColor: Long,
    border: BorderStroke?,
    elevation: Float,
    content: Any?,
    composer: Composer,
    changed: Int,
    default: Int,
) = runtime.materialCard(modifier, shape, backgroundColor, contentColor, border, elevation, content, composer, default)
