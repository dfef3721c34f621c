package app.coins.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

// Composer calls of the decompiled lambdas in this package, as runtime/ComposerExtensions.kt has them.

/** Composer.skipping. */
internal fun Composer.canSkip(): Boolean = skipping

/** startReplaceableGroup(key). */
internal fun Composer.startGroup(key: Int) = startReplaceableGroup(key)

/** endReplaceableGroup(), or endNode() for a node group. */
internal fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()

/** currentCompositionLocalMap. */
internal fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

/** ComposerImpl.end(isNode): endNode() for a node group, else endReplaceableGroup(). */
internal fun Composer.end(isNode: Boolean) = endGroup(isNode)

/** Composer.skipping, under ComposerImpl's getter name. */
internal fun Composer.isSkipping(): Boolean = skipping
