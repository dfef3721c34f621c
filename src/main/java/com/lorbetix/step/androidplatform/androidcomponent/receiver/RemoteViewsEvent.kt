/*
 * A sealed Parcelable root for events, so subclasses such as CloseNotification must be in this
 * package and module.
 */
package com.lorbetix.step.androidplatform.androidcomponent.receiver

import android.os.Parcelable

sealed class RemoteViewsEvent : Parcelable
