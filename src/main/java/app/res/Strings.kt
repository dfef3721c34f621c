package app.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string resource [id] (Compose's stringResource). */
@Composable
fun getString(id: Int): String = stringResource(id)
