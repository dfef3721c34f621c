package app.rewarded

/** A one-argument callback (Kotlin's Function1), as FloatArgLambda's Open button takes it. */
typealias RewardedOpener = (Any?) -> Any?
