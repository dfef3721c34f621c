/*
 * Thin static wrappers over AndroidX window and view-tree lifecycle calls, so callers need not
 * import the extension functions themselves.
 */
package compat

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner

/**
 * findLifecycleOwner returns null when neither the view nor any parent has an owner set.
 */
object WindowUtils {
    /** WindowCompat.setDecorFitsSystemWindows. */
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) =
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)

    /** View.findViewTreeLifecycleOwner. */
    fun findLifecycleOwner(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    /** View.setViewTreeLifecycleOwner. */
    fun setLifecycleOwner(view: View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)
}
