package icons

import com.lorbetix.step.R

/** The app's icons, as drawable ids. */
object AppIcons {
    /** The Steps tab's balance icon: the coin. */
    val Steps: Int = R.drawable.ic_coin
}
