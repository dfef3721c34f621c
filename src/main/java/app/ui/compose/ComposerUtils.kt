/*
 * Bundles three Composer calls into one static call.
 */
package app.ui.compose

import androidx.compose.runtime.Composer

/** Static holder of Composer calls that decompiled code makes in a row. */
object ComposerUtils {
    /** Ends the current group (a node when [isNode]), opens the replaceable group [key] and reads its remembered slot. */
    @JvmStatic
    fun rememberSlot(composer: Composer, isNode: Boolean, key: Int): Any? {
        // The open group must close first. The key is then opened as a sibling, and
        // rememberedValue reads the first slot inside the new group.
        if (isNode) composer.endNode() else composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.rememberedValue()
    }
}
