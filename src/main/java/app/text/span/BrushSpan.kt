/*
 * Applies an Analytics brush to spanned text. updateDrawState sets the paint's alpha from the
 * span's alpha unless it is NaN, then installs the shader read from a derived state built by
 * SwitchFunction.
 */
package app.text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.dispatch3.SwitchFunction
import app.executors.RangeMath
import app.shape.Size
import graphics.Analytics
import mathutil.Rounding

class BrushSpan(@JvmField val brush: Analytics, @JvmField val alpha: Float) : CharacterStyle(), UpdateAppearance {

    @JvmField
    val size = mutableStateOf(Size(Size.ZERO))

    @JvmField
    val shader = derivedStateOf(SwitchFunction(this, 3))

    override fun updateDrawState(textPaint: TextPaint) {
        when {
            // The alpha is clamped into 0..1 and scaled to 0..255 before rounding, so 0.5 becomes
            // 127.5 and 1.7 becomes 255.
            !alpha.isNaN() ->
                textPaint.alpha = Rounding.roundToInt(RangeMath.clamp(alpha, 0f, 1f) * 255)
        }

        textPaint.shader = shader.value as Shader?
    }
}
