package app.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** A Material 3 button filled with [containerColor]. */
@Composable
fun ColoredButton(onClick: () -> Unit, shape: Shape, containerColor: Color, content: @Composable RowScope.() -> Unit) =
    Button(onClick, shape = shape, colors = ButtonDefaults.buttonColors(containerColor = containerColor), content = content)
