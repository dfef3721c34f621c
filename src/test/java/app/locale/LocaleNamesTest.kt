/*
 * Checks LocaleNames against the JVM default locale. Japanese (Japan) and Russian (Russia) get
 * their own day-month and weekday forms, and any other locale gets English ones.
 */
package app.locale

import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.DayOfWeek
import java.util.Locale

class LocaleNamesTest {
    /**
     * The default is process-wide, so it is captured here and restored after the test to keep
     * later tests unaffected.
     */
    private val saved = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(saved)

    @Test
    fun supportedLocalesGetTheirOwnNamesAndOthersEnglish() {
        Locale.setDefault(Locale("ja", "JP"))
        assertEquals("1月5日", LocaleNames.formatDayMonth(LocalDate(2026, 1, 5)))
        Locale.setDefault(Locale("ru", "RU"))
        assertEquals("пн", LocaleNames.getShortDayName(DayOfWeek.MONDAY))
        // only exact matches count: French and language-only Japanese fall back to English
        Locale.setDefault(Locale.FRANCE)
        assertEquals("5 Jan", LocaleNames.formatDayMonth(LocalDate(2026, 1, 5)))
        Locale.setDefault(Locale("ja"))
        assertEquals("Mon", LocaleNames.getShortDayName(DayOfWeek.MONDAY))
    }
}
