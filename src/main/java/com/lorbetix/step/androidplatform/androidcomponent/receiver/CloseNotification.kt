/*
 * A Parcelable event that carries the id of one notification.
 */
package com.lorbetix.step.androidplatform.androidcomponent.receiver

import kotlinx.parcelize.Parcelize

@Parcelize
data class CloseNotification(
    val notiId: Int,
): RemoteViewsEvent()
