/*
 * Draws a Box aligned to the top start whose single child is a Card with Themes.cardShape and
 * CardContents.content, its modifier built from dp by androidx.compose.foundation.layout.u1b46.ᄾ.
 * The Box is written out as raw Composer calls. They open groups, create or reuse a layout node,
 * and set its measure policy, composition locals and key hash, and the Card is then emitted
 * between startContent and endContent.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "OPT_IN_USAGE_ERROR")

package app.coins.ui

import app.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import app.layout.LayoutGroups
import app.theme.Themes
import app.widgets.Card
import kotlin.jvm.internal.Lambda

class PaddedContentLambda(@JvmField val dp: Float) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, s: Int) {
        // Skips only when the composer allows it and s masked by 0xb is exactly 2; for s = 3, 3
        // and 0xb gives 3, so the Box is emitted again.
        if ((s and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val alignment = Alignment.TopStart
            // Box layout, expanded inline
            composer.startReplaceableGroup(733328855)
            val modifier = Modifier
            val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is made only while inserting; on later passes the existing one is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            app.jvm.ua0a.ṗ(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            app.jvm.ua0a.ṗ(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || !app.jvm.u4ab.ㇻ(composer.rememberedValue(), compositeKeyHash)) {
                LayoutGroups.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            LayoutGroups.startContent(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            Card(
                androidx.compose.foundation.layout.u1b46.ᄾ(modifier, 20, dp),
                Themes.cardShape,
                0L,
                0L,
                null,
                0.0f,
                CardContents.content,
                composer,
                1572864,
                60
            )
            LayoutGroups.endContent(composer, false, true, false, false)
        }
    }
}
