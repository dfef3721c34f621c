package values

/** A spacing given in dp (Compose's Dp), as GridSpacingLambda passes it. */
typealias RangeValue = androidx.compose.ui.unit.Dp
