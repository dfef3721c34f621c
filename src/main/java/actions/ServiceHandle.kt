package actions

import com.lorbetix.step.NewUserRewardedDialogNode
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.push

/** Merged node lambdas taking an Int (navigator, index). */
class ServiceHandle(private val navigator: Navigator, private val index: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        when (index) {
            // 2: Home's new-user dialog; [value] 1 when it opens by itself on a first visit
            2 -> navigator.push(NewUserRewardedDialogNode(value == 1))
            else -> throw IllegalArgumentException("No action $index")
        }
    }
}
