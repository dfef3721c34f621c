package app.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A clickable option of the measure-unit dialog (material's clickable Surface). */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun UnitOption(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape,
    contentColor: Color,
    border: BorderStroke? = null,
    elevation: Dp = 1.dp,
    content: @Composable () -> Unit,
) = Surface(
    onClick = onClick,
    modifier = modifier,
    shape = shape,
    contentColor = contentColor,
    border = border,
    elevation = elevation,
    content = content,
)
