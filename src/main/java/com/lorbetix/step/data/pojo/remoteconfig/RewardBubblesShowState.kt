/*
 * Parcelable holder of four per-bubble show flags; @Parcelize generates the parceling code, so it
 * can travel in a Bundle.
 */
package com.lorbetix.step.data.pojo.remoteconfig

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardBubblesShowState(
    val bubble1NeedShow: Boolean,
    val bubble2NeedShow: Boolean,
    val bubble3NeedShow: Boolean,
    val bubble4NeedShow: Boolean,
) : Parcelable
