package app.util

import android.app.Activity
import android.content.Context
import app.notification.state.TypeUtils
import conversion.toFeetAndInches

/** The Activity behind this context, null when there is none. */
fun Context.findActivity(): Activity? = TypeUtils.findActivity(this)

/** Centimetres as whole feet and inches. */
fun cmToFtIn(cm: Float): Pair<Int?, Int?> = cm.toFeetAndInches()
