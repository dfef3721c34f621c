/*
 * Reports the app's language as the JVM default locale. manager and config return the same object,
 * and selected wraps a fresh Locale.getDefault() on each call.
 */
package app.language

import java.util.Locale

/** The app's language: a locale. */
data class AppLocale(val locale: Locale)

/** The selected language; [value] is an [AppLocale]. */
class SelectedLanguage(val value: Any) {
    /** Its BCP 47 tag, e.g. "ru-RU". */
    fun tag(): String = (value as AppLocale).locale.toLanguageTag()
}

/** The app's language settings: the app follows the system language. */
object AppLanguages {
    val manager: AppLanguages get() = this

    fun config(): AppLanguages = this

    fun selected(): SelectedLanguage = SelectedLanguage(AppLocale(Locale.getDefault()))
}
