package app.reward

import exitdialog.DismissEffect

/** The stage-two reward dialog's state: its loading flag (the exchange dialog's state, which [loadAd]'s reducer sets). */
typealias ExitTaskState = app.exchange.ExchangeDialogState

/** The side effect that closes the stage-two reward dialog (its stage-one twin posts the same). */
val ParamValue: DismissEffect get() = DismissEffect

/** The view model's start-up block: nothing to start (its stage-one twin, NotificationViewModel, launches an empty block too). */
internal suspend fun ProfileViewModel.startTask() = Unit
