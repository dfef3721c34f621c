/*
 * Gives localized short weekday names, month names and a short day-month label. A locale is used
 * only if it equals one of five listed locales; otherwise English is used.
 */
package app.locale

import calendar.CalendarDay
import calendar.day
import java.time.DayOfWeek
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

object LocaleNames {
    /**
     * Matching uses Locale equality, so language and country must both match: ja_JP qualifies, but
     * ja alone or ja_US falls back to English.
     */
    val supportedLocales = arrayOf(
        Locale("in", "ID"),
        Locale("ja", "JP"),
        Locale("pt", "BR"),
        Locale("ru", "RU"),
        Locale("tr", "TR")
    ).toList()
    val fallbackLocale = Locale("en")

    fun getShortDayName(week: DayOfWeek): String {
        val locale = Locale.getDefault()
        val target = if (locale in supportedLocales) locale else fallbackLocale
        return week.getDisplayName(TextStyle.SHORT, target)
    }

    fun getMonthName(month: Month, style: TextStyle, locale: Locale): String {
        val target = if (locale in supportedLocales) locale else fallbackLocale
        return month.getDisplayName(style, target)
    }

    fun formatDayMonth(date: CalendarDay): String {
        val locale = Locale.getDefault()
        val monthName = getMonthName(date.month, TextStyle.SHORT, locale)
        val dayStr = date.day.toString()

        // The check uses language only, so a ja_US default gives Japanese order with an English
        // month, as in Mar3日. English gives 3 Mar.
        val isJapanese = locale.language.lowercase(Locale.ROOT) == "ja"
        return if (isJapanese) {
            "$monthName${dayStr}日"
        } else {
            "$dayStr $monthName"
        }
    }
}
