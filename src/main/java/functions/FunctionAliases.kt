package functions

// Kotlin function types under the names of the R8 output, seen without type arguments.

/** Function2. */
typealias BinaryAction = (Any?, Any?) -> Any?

/** Function0. */
typealias Callback = () -> Any?

/** Function2 (a composable body: composer, changed flags). */
typealias ContentFunction = (Any?, Any?) -> Any?

/** Function1. */
typealias RewardedDialogOpener = (Any?) -> Any?

/** Function3. */
typealias RewardedOpener = (Any?, Any?, Any?) -> Any?

/** Function2. */
typealias TwoArgFunction<P1, P2, R> = (P1, P2) -> R

/** Function1. */
typealias UnaryAction = (Any?) -> Any?

/** Compose FontFamily.Resolver. */
typealias TypefaceResolver = androidx.compose.ui.text.font.FontFamily.Resolver
