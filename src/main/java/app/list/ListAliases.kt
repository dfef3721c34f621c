package app.list

import androidx.compose.foundation.lazy.LazyListState

/** Compose LazyListState. */
typealias ScrollPosition = LazyListState

/** LazyListState.firstVisibleItemIndex. */
fun ScrollPosition.index(): Int = firstVisibleItemIndex

/** LazyListState.firstVisibleItemScrollOffset. */
fun ScrollPosition.offset(): Int = firstVisibleItemScrollOffset
