/*
 * Turns a list of locale items into an Android LocaleList, then either sets it as a paint's text
 * locales or wraps it in a LocaleSpan; both paths need API level N.
 */
package app.locale2

import android.os.Build
import android.os.LocaleList
import android.text.style.LocaleSpan
import androidx.annotation.RequiresApi
import app.text.StyledTextPaint
import intl.AndroidLocale
import intl.LocaleItem
import intl.ParamValue

internal object LocaleConverter {

    @RequiresApi(Build.VERSION_CODES.N)
    fun applyLocales(paint: StyledTextPaint, locales: ParamValue<LocaleItem>) {
        // Each item's locale must be an AndroidLocale, or the cast throws ClassCastException.
        val array = locales.map { (it.locale as AndroidLocale).locale }.toTypedArray()
        paint.textLocales = LocaleList(*array)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun toLocaleList(locales: ParamValue<LocaleItem>): Any {
        val array = locales.map { (it.locale as AndroidLocale).locale }.toTypedArray()
        return LocaleSpan(LocaleList(*array))
    }
}
