/*
 * Declares four intrinsic-size getters. The width getters take a density and a layout direction,
 * and the height getters take only a density. Every argument may be null.
 */
package app.rewarded

import app.unit.Density
import app.unit.LayoutDirection

/**
 * Compose foundation's WindowInsets (left/top/right/bottom sizes in pixels) under the member names
 * [IntrinsicSizeDelegate] overrides; the real interface's members are getLeft/getTop/getRight/getBottom.
 */
interface InsetsPolicy {
    fun maxIntrinsicWidth(density: Density?, layoutDirection: LayoutDirection?): Int
    fun minIntrinsicHeight(density: Density?): Int
    fun minIntrinsicWidth(density: Density?, layoutDirection: LayoutDirection?): Int
    fun maxIntrinsicHeight(density: Density?): Int
}
