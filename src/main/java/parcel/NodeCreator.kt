/*
 * Rebuilds dialog nodes from a Parcel, with one creator instance per node kind. createFromParcel
 * reads the fields in the same order the node wrote them: data nodes read their values, and object
 * nodes consume their one placeholder int and return the singleton. newArray makes a typed,
 * null-filled array for the same twelve kinds. Both methods throw IllegalArgumentException for any
 * other kind. The kind passed in must name T's node, because the cast to T is unchecked.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.lorbetix.step.CashRedeemedSuccessDialogNode
import com.lorbetix.step.CouponRedeemedSuccessDialogNode
import com.lorbetix.step.MeasureUnitChangeDialogNode
import com.lorbetix.step.MotionSensorSensitivityChangeDialogNode
import com.lorbetix.step.NoEnoughCoinsDialogNode
import com.lorbetix.step.NoEnoughStepsDialogNode
import com.lorbetix.step.ExchangeCoinsDialogNode
import com.lorbetix.step.NewUserRewardedDialogNode
import com.lorbetix.step.NotificationPermissionRequesterDialogNode
import com.lorbetix.step.RedeemedCashNode
import com.lorbetix.step.RateOnFeedbackDialogNode
import com.lorbetix.step.RatingDialogNode

/** The release build's merged Parcelable.Creator of the app's nodes; [kind] picks the node. */
class NodeCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        // The first string read becomes the first constructor argument; swapping the reads would
        // swap the fields.
        7 -> CashRedeemedSuccessDialogNode(source.readString()!!, source.readString()!!)
        25 -> RedeemedCashNode(source.readInt(), source.readInt())
        // Only 1 reads as true; 0 or any other value gives false.
        19 -> NewUserRewardedDialogNode(source.readInt() == 1)
        // each object node writes one placeholder int
        else -> {
            // This int is read before the kind is matched, so even an unknown kind consumes one
            // int before it throws.
            source.readInt()
            when (kind) {
                8 -> CouponRedeemedSuccessDialogNode
                17 -> MeasureUnitChangeDialogNode
                18 -> MotionSensorSensitivityChangeDialogNode
                20 -> NoEnoughCoinsDialogNode
                21 -> NoEnoughStepsDialogNode
                9 -> ExchangeCoinsDialogNode
                22 -> NotificationPermissionRequesterDialogNode
                23 -> RateOnFeedbackDialogNode
                24 -> RatingDialogNode
                else -> throw IllegalArgumentException("No node for creator $kind")
            }
        }
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        // Each array holds nulls until the framework fills it.
        7 -> arrayOfNulls<CashRedeemedSuccessDialogNode>(size)
        8 -> arrayOfNulls<CouponRedeemedSuccessDialogNode>(size)
        17 -> arrayOfNulls<MeasureUnitChangeDialogNode>(size)
        18 -> arrayOfNulls<MotionSensorSensitivityChangeDialogNode>(size)
        20 -> arrayOfNulls<NoEnoughCoinsDialogNode>(size)
        21 -> arrayOfNulls<NoEnoughStepsDialogNode>(size)
        9 -> arrayOfNulls<ExchangeCoinsDialogNode>(size)
        19 -> arrayOfNulls<NewUserRewardedDialogNode>(size)
        22 -> arrayOfNulls<NotificationPermissionRequesterDialogNode>(size)
        25 -> arrayOfNulls<RedeemedCashNode>(size)
        23 -> arrayOfNulls<RateOnFeedbackDialogNode>(size)
        24 -> arrayOfNulls<RatingDialogNode>(size)
        else -> throw IllegalArgumentException("No node for creator $kind")
    } as Array<T>
}
