package app.coins.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The ">" at the end of a detail row. */
@Composable
fun TrailingChevron() = Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = Color(0xFF8D8D8D))
