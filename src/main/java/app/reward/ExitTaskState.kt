package app.reward

import app.exchange.ExchangeDialogState

/**
 * The 5,000-step task dialog's state. It is the exchange dialog's state (isLoading): the view
 * model's loadAd reduces it with the exchange dialog's ExitStateReducer.
 */
typealias ExitTaskState = ExchangeDialogState

/** Side effect of [ProfileViewModel]: the task's coins are credited, close the dialog. */
object ParamValue

/**
 * The start coroutine of [ProfileViewModel]. The stage-one twin (NotificationViewModel) launches
 * an empty block at this point; the ad is started by startWelveVan beside it.
 */
internal suspend fun ProfileViewModel.startTask() = Unit
