package app.coins

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.painterResource

/** Material 3 Icon of the drawable [drawableId]; Color.Unspecified keeps the drawable's own colours. */
@Composable
fun Icon(drawableId: Int, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
    Icon(painterResource(drawableId), null, modifier, tint)

/** TileMode.Repeated. */
val TileMode.Companion.Repeat: TileMode get() = TileMode.Repeated
