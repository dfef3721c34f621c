/*
 * Composes AdBanner(ad, tag) as a two-argument function of a Composer and the changed flags, in
 * the same shape as LabelLambda.
 */
package app.coins.ui

import ads.RewardAd
import app.ads.AdBanner
import kotlin.jvm.internal.Lambda
import runtime.Composer

/** The reward card's ad card content: the MREC of [ad] under the analytics key [tag] ([kind] is the merged class's case). */
class RewardButtonContent(val ad: RewardAd, val tag: String, val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Keeps the earlier banner only when nothing changed and the composer is skipping.
        if (((p2 as Number).toInt() and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            runtime.composeIn(composer) { AdBanner(ad, tag) }
        }
        return Unit
    }
}
