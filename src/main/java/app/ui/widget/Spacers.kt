package app.ui.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A vertical gap of [height]. */
@Composable
fun VerticalSpacer(height: Dp) = Spacer(Modifier.height(height))

/** A horizontal gap of [width]. */
@Composable
fun HorizontalSpacer(width: Dp) = Spacer(Modifier.width(width))
