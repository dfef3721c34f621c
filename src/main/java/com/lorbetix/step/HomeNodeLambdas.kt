/*
 * Wraps home-screen navigation actions as plain () -> Unit objects that hold a Navigator. Invoking
 * one pushes a new game node, built with a false flag, onto that navigator. GenderLambda is
 * another name for the rewarded-dialog action.
 */
package com.lorbetix.step

import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.push

/** Home's "play game 1": opens game 1 (not from a notification). */
class NavigatorCallback(private val navigator: Navigator) : () -> Unit {
    override fun invoke() = navigator.push(Game1Node(Game1Node.Game1Args(false)))
}

/** Home's "play game 2": opens game 2 (not from a notification). */
class NavigatorAction(private val navigator: Navigator) : () -> Unit {
    override fun invoke() = navigator.push(Game2Node(Game2Node.Game2Args(false)))
}

/** Home's rewarded-ad opener (from, coins, times): pushes RewardedDialogNode. */
typealias GenderLambda = RewardedDialogAction
