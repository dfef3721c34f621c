package actions

import com.roudikk.guia.core.Navigator

/** Merged node lambdas taking an Int (navigator, index). */
class ServiceHandle(private val navigator: Navigator, private val index: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        when (index) {
            // 2: Home's new-user reward for task [value]; NewUserRewardedDialogNode is not in the build yet
            2 -> Unit
            else -> throw IllegalArgumentException("No action $index")
        }
    }
}
