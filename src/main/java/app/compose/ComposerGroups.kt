/*
 * Opens two nested replaceable groups and reads the remembered value inside them. The caller must
 * later end both groups, inner first.
 */
package app.compose

import androidx.compose.runtime.Composer

/** Static holder of explicit-composer group calls. */
object ComposerGroups {
    /** Composer.startReplaceableGroup(outer), startReplaceableGroup(inner), then rememberedValue(). */
    @JvmStatic
    fun startGroupsAndRemembered(composer: Composer, outer: Int, inner: Int): Any? {
        composer.startReplaceableGroup(outer)
        composer.startReplaceableGroup(inner)
        // Returns Composer.Empty when nothing is stored yet.
        return composer.rememberedValue()
    }
}
