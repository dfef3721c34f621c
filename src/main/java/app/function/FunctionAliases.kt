package app.function

import app.mvi.ReduceScope

/** Kotlin Function0: a plain callback. */
typealias ActionCallback = () -> Unit

/** Kotlin Function3: opens the rewarded dialog (reward, coins, times). */
typealias RewardedOpener = (Any?, Int?, Int?) -> Unit

/** Kotlin Function1 of an Orbit reducer: builds the next state in its scope. */
typealias RewardedDialogOpener = (ReduceScope) -> Any
