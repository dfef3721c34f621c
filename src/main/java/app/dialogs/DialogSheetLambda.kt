/*
 * A single-argument function type whose caseIndex chooses between navigating to a game or new-user
 * reward dialog, reporting a sheet dismissal, and building a ContentTransform for dialog or screen
 * entries. The navigation cases return Unit and case 3 returns true, so the type of the returned
 * value depends on the case.
 */
package app.dialogs

import androidx.compose.animation.ContentTransform
import app.analytics.Analytics
import game.GameADT as Game2Kind
import app.navigation.Navigator
import app.offset.OffsetFactory
import com.roudikk.guia.animation.EnterExitTransition as NavEntry
import com.lorbetix.step.GameNoRemainingTimeDialogNode
import com.lorbetix.step.NewUserRewardedDialogNode
import com.roudikk.guia.core.Dialog
import com.roudikk.guia.core.Screen

public class DialogSheetLambda(
    private val navigatorState: Navigator,
    private val caseIndex: Int,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any =
        when {
            // Indices 0 and 1 behave the same way: the argument must be a GameADT, or the cast
            // throws.
            caseIndex == 0 || caseIndex == 1 -> {
                val from =
                    value as Game2Kind

                val node = GameNoRemainingTimeDialogNode(from)
                OffsetFactory.navigate(
                    navigatorState,
                    node,
                )
                Unit
            }

            caseIndex == 2 -> {
                val isFromDealsState =
                    value as Boolean

                OffsetFactory.navigate(
                    navigatorState,
                    NewUserRewardedDialogNode(isFromDealsState),
                )
                Unit
            }

            // The argument is ignored here; only the navigator is passed to the analytics call
            // before true is returned.
            caseIndex == 3 -> {
                Analytics.trackSheetDismissed(navigatorState)
                true
            }

            else -> {
                // Uses the transition registered for the entry type, or the default one.
                val keyClass = when {
                    // Index 4 looks up the Dialog class, and every other index that reaches here,
                    // such as 5, looks up Screen.
                    caseIndex == 4 -> Dialog::class
                    else -> Screen::class
                }
                val navigatorEntry =
                    navigatorState.entries.get(
                        keyClass,
                    ) ?: NavEntry.EMPTY
                ContentTransform(
                    navigatorEntry.locals,
                    navigatorEntry.transition,
                )
            }
        }
}
