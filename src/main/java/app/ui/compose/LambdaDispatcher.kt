/*
 * Runs delegate and adds a side effect chosen by index. Index 8 checks the File that delegate
 * returns. Indices 19 to 25 log a rate dialog or exit dialog event after the call, and 26 posts
 * the congratulations event before it. Indices 0 to 7 and 8 return delegate's result, and every
 * other index returns Unit.
 */
package app.ui.compose

import app.analytics.Analytics
import app.coins.congratulationsBlockAnalytics as CongratulationsEvent
import java.io.File

class LambdaDispatcher(
    private val index: Int,
    private val delegate: () -> Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
        0, 1, 2, 3, 4, 5, 6, 7 -> delegate.invoke()
        8 -> {
                // Preferences files are only accepted with the "preferences_pb" extension
                val file = delegate.invoke() as File
                // A name with no dot yields an empty extension and fails. "user.preferences_pb"
                // passes, while "user.preferences_pb.bak" makes check throw IllegalStateException.
                check(file.name.substringAfterLast('.', "") == "preferences_pb") {
                    "File extension for file: $file does not match required extension for" +
                        " Preferences file: preferences_pb"
                }
                file
            }
        9, 10, 11, 12, 13, 14, 15, 16, 17, 18 -> {
                delegate.invoke()
                Unit
            }
        19, 20 -> {
                delegate.invoke()
                Analytics.logEvent("rate_dialog_exit")
                Unit
            }
        21 -> {
                delegate.invoke()
                Analytics.logEvent("rate_dialog_later")
                Unit
            }
        22, 23 -> {
                delegate.invoke()
                Analytics.logEvent("exit_dialog_cash")
                Unit
            }
        24, 25 -> {
                delegate.invoke()
                Analytics.logEvent("exit_dialog_redeem")
                Unit
            }
        26 -> {
                // This event is posted before delegate runs, while the dialog events are logged
                // only after delegate returns without throwing.
                Analytics.post(CongratulationsEvent, Unit)
                delegate.invoke()
                Unit
            }
        else -> {
                delegate.invoke()
                Unit
            }
        }
    }
}
