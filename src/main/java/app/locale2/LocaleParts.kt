package app.locale2

import androidx.compose.ui.text.intl.Locale
import intl.AndroidLocale

/** Locale.platformLocale (internal to ui-text): the java.util.Locale of the same language tag. */
internal val Locale.locale: Any get() = AndroidLocale(java.util.Locale.forLanguageTag(toLanguageTag()))
