/*
 * Routes a no-argument callback to a Steps view model action chosen by index. Index 21 claims the
 * new-user bonus, and any other index throws.
 */
package actions

import steps.StepsViewModel
import steps.claimNewUserBonus

/** The Steps view model's callbacks picked by index (an R8-merged lambda): 21 the new-user bonus task. */
class ViewModelCallback(private val viewModel: StepsViewModel, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            21 -> viewModel.claimNewUserBonus()
            else -> throw IllegalArgumentException("No callback $index")
        }
    }
}
