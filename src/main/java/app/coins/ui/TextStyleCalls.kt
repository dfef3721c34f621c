package app.coins.ui

import androidx.compose.ui.text.TextStyle

/** The style itself: the current text style that WheelPickerItemLambda derives its item style from. */
internal val TextStyle.baseStyle: TextStyle get() = this
