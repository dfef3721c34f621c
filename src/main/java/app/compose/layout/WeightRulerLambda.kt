/*
 * Serves a weight-ruler widget: kind chooses the branch, and the argument's expected type depends
 * on the kind. A Context yields a new view configured with theme colors, widths 32 and 16, max
 * 1.0, rounded ends and the stored value as progress. A binding gets value written to its label.
 * An existing view gets its progress set.
 */
package app.compose.layout

import android.content.Context
import androidx.compose.ui.graphics.toArgb
import app.compose.util.Helpers
import app.theme.AppColors
import com.lorbetix.step.databinding.LayoutWeightRulerBinding
import com.lorbetix.step.ui.compose.WeightRulerView
import kotlin.jvm.internal.Lambda

// 按 kind 分派: 5/6 更新标签文字, 7 创建进度视图, 其余更新进度
class WeightRulerLambda(val value: Float, val kind: Int) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(view: Any): Any = when (kind) {
        0 -> {
            Helpers.consume(view)
            unreachable()
            throw NullPointerException()
        }
        5 -> {
            bindLabel(view as LayoutWeightRulerBinding)
            Unit
        }
        6 -> {
            bindLabel(view as LayoutWeightRulerBinding)
            Unit
        }
        // This branch returns the created view, while the other handled kinds return Unit.
        7 -> (view as Context).run {
            WeightRulerView(this).apply {
                setBackgroundProgressBarColor(AppColors.progressTrack.toArgb())
                setBackgroundProgressBarWidth(32.0f)
                setProgressBarColorStart(AppColors.progressStart.toArgb())
                setProgressBarColorEnd(AppColors.progressEnd.toArgb())
                setProgressBarWidth(16.0f)
                setProgressMax(1.0f)
                setProgress(value)
                setRoundBorder(true)
            }
        }
        else -> {
            (view as WeightRulerView).setProgress(value)
            Unit
        }
    }

    fun unreachable() {
        when (kind) {
            0 -> throw NullPointerException()
            else -> throw NullPointerException()
        }
    }

    /**
     * Both branches write value.toString(), so 72.5f shows as 72.5 whether kind is 5 or 6.
     */
    fun bindLabel(binding: LayoutWeightRulerBinding) {
        when (kind) {
            5 -> {
                binding.tvLb.text = value.toString()
            }
            else -> {
                binding.tvLb.text = value.toString()
            }
        }
    }
}
