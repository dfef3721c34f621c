/*
 * Draws a region of an image: the constructor checks the packed source offset and size against the
 * image, and the base Painter's draw passes alpha and the color filter in through setAlpha and
 * setColorFilter before it calls onDraw. onDraw hands the image, the source region, a destination
 * built from drawScope.п(), alpha, filter and filterQuality to u1da9.u31af.㹒. equals and hashCode
 * use the same four fields, image, srcOffset, srcSize and filterQuality, so the mutable alpha and
 * colorFilter never affect equality.
 */
package app.ui.painter

import u182e.u3174_2

import app.shape.u31af

import u1c96.u2c45
import u1c96.u403
import u1c96.ua0a

import u1da9.u392c_2

import u350c.u3049

class BitmapPainter(
    private val image: u2c45,
    private val srcOffset: Long,
    private val srcSize: Long
) : Painter() {

    /**
     * Must match the base class's starting 1.0f, because Painter.draw calls setAlpha only when the
     * value changes, so a first draw at 1.0f relies on this default.
     */
    private var alpha: Float = 1.0f
    private var colorFilter: ua0a? = null

    /**
     * Filtering algorithm to be used with Bitmap scaling, 1 ("Low") by default.
     */
    private var filterQuality: Int = 1

    private val packedSize: Long

    init {
        // The offset must not be negative and the source area must fit inside the image.
        if ((srcOffset shr 32).toInt() < 0 || u3049.ཙ(srcOffset) < 0
            || (srcSize shr 32).toInt() < 0
            || u350c.ua0a.ཙ(srcSize) < 0
            || ((srcSize shr 32).toInt() > (image as u403).ཙ()
                    || u350c.ua0a.ཙ(srcSize) > (image as u403).㬌())
        ) {
            // Thrown, for example, when the upper 32 bits of srcSize are negative or exceed the
            // u403.ཙ() value of the image, so no painter exists with an unchecked region.
            throw IllegalArgumentException("Failed requirement.")
        }
        this.packedSize = srcSize
    }

    override fun setAlpha(alpha: Float) {
        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ua0a?) {
        this.colorFilter = colorFilter
    }

    override fun hashCode(): Int {
        return ((31 * (31 * (31 * this.image.hashCode() + this.srcOffset.hashCode()) + this.srcSize.hashCode())
                + this.filterQuality))
    }

    override fun equals(other: Any?): Boolean {
        var result = true
        if (this !== other) {
            if (other !is BitmapPainter) {
                return false
            } else {
                if (image != other.image) {
                    return false
                } else if (!u3049.㬌(this.srcOffset, other.srcOffset)) {
                    return false
                } else if (!u350c.ua0a.㬌(this.srcSize, other.srcSize)) {
                    return false
                } else if (this.filterQuality != other.filterQuality) {
                    return false
                }
            }
        }
        return result
    }

    override val intrinsicSize: Long
        get() = ue9c.u5dd.ဣ(this.packedSize)

    override fun onDraw(drawScope: u392c_2) {
        val filterQuality: Int = this.filterQuality
        u1da9.u31af.㹒(
            drawScope, this.image, this.srcOffset, this.srcSize,
            ue9c.u5dd.ᆒ(u3174_2.ゐ(u31af.ᕹ(drawScope.п())), u3174_2.ゐ(u31af.ཙ(drawScope.п()))),
            this.alpha, this.colorFilter, filterQuality, 328
        )
    }

    override fun toString(): String {
        return "BitmapPainter(image=" + this.image + ", srcOffset=" + u3049.㹒(this.srcOffset) +
            ", srcSize=" + u350c.ua0a.㹒(this.srcSize) + ", filterQuality=" +
            when (this.filterQuality) {
                0 -> "None"
                // The default filterQuality of 1 prints as Low, and values outside 0 to 3 print
                // Unknown instead of failing.
                1 -> "Low"
                2 -> "Medium"
                3 -> "High"
                else -> "Unknown"
            } + ')'
    }
}
