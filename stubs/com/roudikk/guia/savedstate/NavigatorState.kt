// Stand-in for Guia (com.roudikk.guia, not served): saved navigator state.
package com.roudikk.guia.savedstate

import android.os.Parcelable
import com.roudikk.guia.core.BackstackEntry
import kotlinx.parcelize.Parcelize

/** A navigator's saved state. */
@Parcelize
data class NavigatorState(
    val backstack: List<BackstackEntry>,
    val overrideBackPress: Boolean,
) : Parcelable {
    /** [backstack] under its release-build name. */
    val ㇻ: List<BackstackEntry> get() = backstack

    /** [overrideBackPress] under its release-build name. */
    val Ҵ: Boolean get() = overrideBackPress
}

/** Saved ids of a lifecycle manager and of its entries. */
@Parcelize
data class LifecycleManagerState(val id: String, val entryIds: List<String>) : Parcelable
