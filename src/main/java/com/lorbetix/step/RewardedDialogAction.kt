package com.lorbetix.step

class RewardedDialogAction(val navigator: u35bc.u1b46) :
    Function3<String, Int, Int, Unit> {
    /**
     * Packs from, count and tab into the dialog's args, then navigates with them.
     */
    override fun invoke(from: String, count: Int, tab: Int) {
        u31bb.u3ab9.আ(
            navigator,
            RewardedDialogNode(
                args = RewardedDialogNode.RewardedDialogArgs(
                    from = from,
                    count = count,
                    tab = tab
                )
            )
        )
    }
}
