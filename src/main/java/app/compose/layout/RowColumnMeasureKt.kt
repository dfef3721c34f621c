/*
 * Provides flow-layout helpers: measuring a child's width, totalling the cross size of items
 * wrapped into lines, and building a remembered FlowMeasurePolicy. The totalling pass walks the
 * children once. For each child it asks one callback for the cross size and another for the main
 * size, which takes that cross size. It closes a line when the line overflows, the last child is
 * reached, the per-line item limit is hit, or the next item would not fit.
 */
package app.compose.layout

import androidx.compose.foundation.layout.u113c
import app.compose.collections.CollectionHelpers
import app.compose.constants.SharedConstants
import app.compose.measure.IntrinsicMeasurable
import app.compose.measure.Measurable
import app.compose.measure.Placeable
import app.compose.runtime.Composer
import app.compose.runtime.ComposerImpl
import kotlin.math.max

/**
 * This alignment is the cross alignment of every policy built below.
 */
val DefaultCrossAxisAlignment = VerticalCrossAxisAlignment(SharedConstants.verticalAlignment)

// 权重为 0 时直接测量并回调 placeable, 否则取固有宽度
fun Measurable.measureChildSize(
    constraints: Long,
    onPlaceable: (Placeable) -> Unit
) = if (u113c.ᰣ(u113c.п(this)) == 0.0f) {
    measure(u113c.㸫(u113c.㱫(constraints, 0, 0, 14), 1)).also(onPlaceable).width
} else {
    // Int.MAX_VALUE leaves the height unbounded for the intrinsic query, and no placeable is
    // produced on this path.
    maxIntrinsicWidth(Int.MAX_VALUE)
}

fun computeMainAxisSize(
    children: List<IntrinsicMeasurable>,
    groupArrangement: (IntrinsicMeasurable, Int, Int) -> Int,
    eachItemArrangement: (IntrinsicMeasurable, Int, Int) -> Int,
    mainAxisMin: Int,
    mainAxisSpacing: Int,
    crossAxisSpacing: Int,
    itemsInGrid: Int
): Int {
    // Empty input returns 0 rather than the negative cross spacing the final subtraction would
    // give.
    if (children.isEmpty()) {
        return 0
    }
    var nextChild = CollectionHelpers.getOrNull(0, children)
    // The sizes for the upcoming child are computed one step ahead so the break check can test
    // whether that child fits in the current line.
    var nextCrossAxis = if (nextChild != null) eachItemArrangement(nextChild, 0, mainAxisMin) else 0
    var nextMainAxis = if (nextChild != null) groupArrangement(nextChild, 0, nextCrossAxis) else 0
    val size = children.size
    var groupSpaceMain = mainAxisMin
    var index = 0
    var arrangeGroupOffset = 0
    var groupCrossAxisSize = 0
    var arrangeItemCrossAxis = 0
    while (index < size) {
        children[index]
        nextChild!!
        // 统计当前组剩余主轴空间与最大交叉轴尺寸
        groupSpaceMain -= nextMainAxis
        groupCrossAxisSize = max(groupCrossAxisSize, nextCrossAxis)
        index++
        nextChild = CollectionHelpers.getOrNull(index, children)
        nextCrossAxis = if (nextChild != null) eachItemArrangement(nextChild, index, mainAxisMin) else 0
        // Every child after the first gets mainAxisSpacing added to its main size.
        nextMainAxis = if (nextChild != null) groupArrangement(nextChild, index, nextCrossAxis) + mainAxisSpacing else 0

        // 换行: 主轴空间不足; 到了最后一个; 达到单行个数; 下一个放不下
        if (groupSpaceMain < 0 || index == children.size ||
            index - arrangeItemCrossAxis == itemsInGrid || groupSpaceMain - nextMainAxis < 0
        ) {
            // For example, with mainAxisMin 100, zero main spacing and two items of main 60 and
            // cross 20 and 30, 40 remains after the first item. The second item needs 60, so a
            // line of 20 closes. The second item then closes at the end with 30, giving 50 plus
            // twice the cross spacing.
            arrangeGroupOffset += groupCrossAxisSize + crossAxisSpacing
            // 新一行的第一个不计主轴间距
            nextMainAxis -= mainAxisSpacing
            groupSpaceMain = mainAxisMin
            arrangeItemCrossAxis = index
            groupCrossAxisSize = 0
        }
    }

    // Drops the cross spacing added after the last line.
    return arrangeGroupOffset - crossAxisSpacing
}

/**
 * Reuses the remembered policy unless either arrangement or the constant key changed, or nothing
 * is remembered yet. The two start and end group pairs must stay balanced.
 */
fun rememberFlowMeasurePolicy(composer: Composer): FlowMeasurePolicy {
    val horizontalArrangement = Arrangements.defaultHorizontal
    val verticalArrangement = Arrangements.defaultVertical
    val composerImpl = composer as ComposerImpl
    composerImpl.startReplaceableGroup(1479255111)
    val rememberKey: Any = 2
    composerImpl.startReplaceableGroup(1618982084)
    val arrangementsChanged = composerImpl.changed(horizontalArrangement) or composerImpl.changed(verticalArrangement)
    val invalid = composerImpl.changed(rememberKey) or arrangementsChanged
    var value = composerImpl.rememberedValue()
    if (invalid || value === SharedConstants.emptyValue) {
        value = FlowMeasurePolicy(horizontalArrangement.spacing(), DefaultCrossAxisAlignment, verticalArrangement.spacing())
        composerImpl.updateRememberedValue(value)
    }
    composerImpl.endGroup(false)
    val policy = value as FlowMeasurePolicy
    composerImpl.endGroup(false)
    return policy
}
