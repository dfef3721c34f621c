/*
 * Binds the weight-ruler layout to typed view fields. inflate inflates
 * R.layout.layout_weight_ruler without attaching it by default, then hands the root to bind. bind
 * needs the root to be a FrameLayout holding a TextView with id tv_lb; otherwise the cast or the
 * !! throws.
 */
package com.lorbetix.step.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.lorbetix.step.R

/** View binding of res/layout/layout_weight_ruler.xml (what Gradle's view binding generates). */
class LayoutWeightRulerBinding private constructor(val root: FrameLayout, val tvLb: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): LayoutWeightRulerBinding =
            bind(inflater.inflate(R.layout.layout_weight_ruler, parent, attachToParent))

        @JvmStatic
        fun bind(rootView: View): LayoutWeightRulerBinding =
            LayoutWeightRulerBinding(rootView as FrameLayout, rootView.findViewById<TextView>(R.id.tv_lb)!!)
    }
}
