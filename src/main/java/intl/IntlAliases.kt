package intl

/** Compose's LocaleList, as the collection of its locales. */
typealias ParamValue<T> = Collection<T>

/** Compose's Locale. */
typealias LocaleItem = androidx.compose.ui.text.intl.Locale

/** ui-text's AndroidLocale: a Compose locale's platform locale. */
class AndroidLocale(val locale: java.util.Locale)
