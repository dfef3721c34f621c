/*
 * Reads text styling attributes from a style resource into fields once, then resolves a Typeface
 * and applies size, style, colour, shadow and letter spacing to a TextPaint. Fonts are resolved in
 * three ways. getFont loads synchronously through MaxRevenueParam.getFont. ensureTypeface falls
 * back to a family name or a generic family. loadFontAsync requests the font with a
 * FontFetchCallback. fontResolved caches the outcome, so later calls return typeface directly.
 * updateDrawState runs updateMeasureState first, which applies whatever typeface is available and
 * starts an async load when no font resource loads synchronously.
 */
package app.textstyle

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.util.Log
import android.util.TypedValue

import app.callback.FontFetchCallback
import app.common.Analytics
import app.fonts.MaxRevenueParam
import app.platform.PlatformUtils

import com.lorbetix.step.R

class TextAppearance(context: Context, id: Int) {
    /**
     * Result of font resolution; null until getFont or ensureTypeface sets it.
     */
    @JvmField
    var typeface: Typeface? = null
    /**
     * Once true, getFont returns typeface without loading again and loadFontAsync reports it at
     * once.
     */
    @JvmField
    var fontResolved = false
    @JvmField
    var textSize: Float
    @JvmField
    var textColor: ColorStateList?
    @JvmField
    val textStyle: Int
    /**
     * Generic family picked by ensureTypeface when nothing else loads: 1 sans-serif (also the
     * default when unset), 2 serif, 3 monospace, anything else the default typeface.
     */
    @JvmField
    val fontFamilyType: Int
    /**
     * 0 means no font resource; hasFontResource then reports false and loadFontAsync treats the
     * font as resolved.
     */
    @JvmField
    val fontResId: Int
    @JvmField
    val fontFamilyName: String?
    @JvmField
    val shadowColor: ColorStateList?
    @JvmField
    val shadowDx: Float
    @JvmField
    val shadowDy: Float
    @JvmField
    val shadowRadius: Float
    /**
     * apply sets letterSpacing only when this is true, otherwise leaving the paint's own value.
     */
    @JvmField
    val hasLetterSpacing: Boolean
    @JvmField
    val letterSpacing: Float

    init {
        // Attributes are read by index into this styleable; the TypedArray must be recycled after
        // reading, which happens below.
        val appearance = context.obtainStyledAttributes(id, R.styleable.TextAppearance)
        textSize = appearance.getDimension(0, 0f)
        textColor = Analytics.getColorStateList(context, appearance, 3)
        Analytics.getColorStateList(context, appearance, 4)
        Analytics.getColorStateList(context, appearance, 5)
        textStyle = appearance.getInt(2, 0)
        fontFamilyType =
            appearance.getInt(1, 1)
        // A font resource given under the newer attribute takes precedence over the older one
        val fontFamilyIndex = if (appearance.hasValue(12)) 12 else 10
        // The same attribute is also read as a string; that name is used as a family-name fallback
        // and in log messages.
        fontResId = appearance.getResourceId(fontFamilyIndex, 0)
        fontFamilyName = appearance.getString(fontFamilyIndex)
        appearance.getBoolean(14, false)
        shadowColor = Analytics.getColorStateList(context, appearance, 6)
        shadowDx =
            appearance.getFloat(7, 0f)
        shadowDy =
            appearance.getFloat(8, 0f)
        shadowRadius =
            appearance.getFloat(9, 0f)
        appearance.recycle()
        // A second styled read, against MaterialTextAppearance, supplies only the letter spacing.
        val textAllCapsAppearance = context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance)
        hasLetterSpacing = textAllCapsAppearance.hasValue(0)
        letterSpacing =
            textAllCapsAppearance.getFloat(0, 0f)
        textAllCapsAppearance.recycle()
    }

    /**
     * Loads the font resource synchronously and restyles it with textStyle; if that yields nothing
     * or throws, ensureTypeface supplies a fallback. A restricted context skips loading. In every
     * case fontResolved is set, so the result is cached.
     */
    fun getFont(context: Context): Typeface? {
        if (fontResolved) {
            return typeface
        }
        if (!context.isRestricted) {
            try {
                typeface = MaxRevenueParam.getFont(fontResId, context)
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle)
                }
            } catch (e: UnsupportedOperationException) {
            } catch (e: Resources.NotFoundException) {
            } catch (e: Exception) {
                // Not-found and unsupported errors are ignored silently and other errors are only
                // logged; all of them fall through to ensureTypeface.
                Log.d(TAG, "Error loading font " + fontFamilyName, e)
            }
        }
        ensureTypeface()
        fontResolved = true
        return typeface
    }

    fun hasFontResource(context: Context): Boolean {
        // True only for a nonzero id in an unrestricted context when MaxRevenueParam.loadFont,
        // given a fresh TypedValue, returns non-null.
        return if (fontResId != 0 && !context.isRestricted) {
            MaxRevenueParam.loadFont(
                context,
                fontResId,
                TypedValue(), 0, null, false, true
            ) != null
        } else false
    }

    fun apply(context: Context, s: TextPaint, font: Typeface?) {
        var font = font
        val adjustedFont = PlatformUtils.adjustFontWeight(context.resources.configuration, font)
        if (adjustedFont != null) {
            font = adjustedFont
        }
        s.typeface = font
        // Styles requested but missing from the font are faked. For example, textStyle BOLD_ITALIC
        // (3) on a plain font (style 0) gives 3, so both fake bold and a -0.25 skew apply. On a
        // bold font (style 1) it gives 3 and ~1 = 2, so only the skew applies. The !! requires
        // that the passed or adjusted font is non-null.
        var fake = textStyle and font!!.style.inv()
        s.isFakeBoldText =
            fake and Typeface.BOLD != 0
        s.textSkewX =
            if (fake and Typeface.ITALIC != 0) -0.25f else 0f
        s.textSize = textSize
        if (hasLetterSpacing) {
            s.letterSpacing =
                letterSpacing
        }
    }

    /**
     * Keeps an existing typeface; otherwise tries the family name, then the generic family chosen
     * by fontFamilyType. Both fallbacks apply textStyle.
     */
    fun ensureTypeface() {
        if (typeface == null && fontFamilyName != null) {
            typeface = Typeface.create(fontFamilyName, textStyle)
        }
        if (typeface != null) {
            return  //Font already loaded
        }
        typeface = when (fontFamilyType) {
            1 -> Typeface.SANS_SERIF
            2 -> Typeface.SERIF
            3 -> Typeface.MONOSPACE
            else -> Typeface.DEFAULT
        }
        typeface = Typeface.create(typeface, textStyle)
    }

    fun updateMeasureState(context: Context, textPaint: TextPaint, analytics: Analytics) {
        // Without a synchronously loadable resource, the fallback typeface is applied now and an
        // async load is started, so FontLoadCallback can update the paint later.
        if (hasFontResource(context)) {
            apply(context, textPaint, getFont(context))
        } else {
            ensureTypeface()
            apply(
                context,
                textPaint,
                typeface
            )
            loadFontAsync(context, FontLoadCallback(this, context, textPaint, analytics))
        }
    }

    fun updateDrawState(context: Context, tp: TextPaint, analytics: Analytics) {
        updateMeasureState(context, tp, analytics)
        val colors = textColor
        // No text colour gives black, and no shadow colour gives a transparent shadow.
        tp.color =
            colors?.getColorForState(tp.drawableState, colors.defaultColor) ?: Color.BLACK
        val shadowLayerColor = shadowColor?.getColorForState(
            tp.drawableState, shadowColor.defaultColor
        ) ?: Color.TRANSPARENT
        tp.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowLayerColor)
    }

    fun loadFontAsync(context: Context, async: Analytics) {
        if (hasFontResource(context)) {
            this.getFont(context)
        } else {
            this.ensureTypeface()
        }
        // With no font resource there is nothing to fetch, so the font counts as resolved and the
        // callback gets the current typeface at once.
        if (fontResId == 0) {
            fontResolved = true
        }
        if (fontResolved) {
            async.onFontRetrieved(
                typeface,
                true
            )
            return
        }
        try {
            // FontFetchCallback receives this instance and the caller's callback to deliver the
            // fetched font.
            MaxRevenueParam.requestFont(context, fontResId, FontFetchCallback(this, async))
        } catch (e: Resources.NotFoundException) {
            // On failure, fontResolved is set so later calls do not retry; a missing resource
            // reports code 1 and any other error reports -3.
            fontResolved = true
            async.onFontRetrievalFailed(1)
        } catch (e: Exception) {
            Log.d(TAG, "Error loading font " + fontFamilyName, e)
            fontResolved = true
            async.onFontRetrievalFailed(-3)
        }
    }

    companion object {
        private const val TAG = "TextAppearance"
    }
}
