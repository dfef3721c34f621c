/*
 * Wraps two unrelated four-argument operations behind one Function4, where the kind field picks
 * either a font lookup that yields a Typeface or an SQLiteCursor factory that binds a query first.
 * Both paths cast the captured value and the untyped arguments to fixed types, so callers must
 * pass arguments of those types in that order or the call throws ClassCastException.
 */
package app.text

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.room.udab_2
import fonts.AdShowState
import fonts.FixedResolvedFont
import fonts.FontFamily
import fonts.FontStyle
import fonts.Game2ViewModel
import fonts.ScratchViewModel
import kotlin.jvm.internal.Lambda
import query.BindableQuery
import tracking.ResolvedFontTracker

class FontResultLambda(
    @JvmField val value: Any,
    @JvmField val kind: Int,
) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any =
        when (kind) {
            // Only kind 0 selects the font path; every other value, negatives included, selects
            // the cursor path.
            0 -> resolveTypeface(value, p1, p2, p3, p4)
            else -> createCursor(value, p1, p2, p3, p4)
        }

    /**
     * A FixedResolvedFont returns its value directly, while any other result is wrapped in a
     * ResolvedFontTracker that is stored in context.cached before its resolved Typeface is
     * returned.
     */
    private fun resolveTypeface(value: Any, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val fontFamily = p1 as FontFamily?
        val fontStyle = p2 as FontStyle?
        val optionalFontFamily = (p3 as ScratchViewModel).value
        // The p3 and p4 casts are non-null, so null there throws, whereas p1 and p2 may be null.
        val minFontWeight = (p4 as Game2ViewModel).value
        val context = value as ParamValue
        val result = (context.adShowState as AdShowState).load(fontFamily, fontStyle, optionalFontFamily, minFontWeight)
        return if (result !is FixedResolvedFont) {
            // Track the new result together with the previously cached one
            val tracker = ResolvedFontTracker(result, context.cached)
            // Replacing cached means the next non-fixed result is tracked together with this
            // tracker, chaining each result to the one before it.
            context.cached = tracker
            tracker.resolved as Typeface
        } else {
            result.value as Typeface
        }
    }

    /**
     * The query is bound through the captured BindableQuery before the cursor is built over it; p4
     * must be non-null, while the other arguments may be null.
     */
    private fun createCursor(value: Any, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val sqLiteDatabase = p1 as SQLiteDatabase?
        val driver = p2 as SQLiteCursorDriver?
        val string = p3 as String?
        val query = p4 as SQLiteQuery
        val context = value as BindableQuery
        context.bind(udab_2(query))
        return SQLiteCursor(driver, string, query)
    }

}
