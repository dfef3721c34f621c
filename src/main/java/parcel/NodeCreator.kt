package parcel

import android.os.Parcel
import android.os.Parcelable
import com.lorbetix.step.CashRedeemedSuccessDialogNode
import com.lorbetix.step.CouponRedeemedSuccessDialogNode
import com.lorbetix.step.MeasureUnitChangeDialogNode
import com.lorbetix.step.MotionSensorSensitivityChangeDialogNode
import com.lorbetix.step.NoEnoughCoinsDialogNode
import com.lorbetix.step.NotificationPermissionRequesterDialogNode
import com.lorbetix.step.RedeemedCashNode

/** The release build's merged Parcelable.Creator of the app's nodes; [kind] picks the node. */
class NodeCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        7 -> CashRedeemedSuccessDialogNode(source.readString()!!, source.readString()!!)
        25 -> RedeemedCashNode(source.readInt(), source.readInt())
        // each object node writes one placeholder int
        else -> {
            source.readInt()
            when (kind) {
                8 -> CouponRedeemedSuccessDialogNode
                17 -> MeasureUnitChangeDialogNode
                18 -> MotionSensorSensitivityChangeDialogNode
                20 -> NoEnoughCoinsDialogNode
                22 -> NotificationPermissionRequesterDialogNode
                else -> throw IllegalArgumentException("No node for creator $kind")
            }
        }
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        7 -> arrayOfNulls<CashRedeemedSuccessDialogNode>(size)
        8 -> arrayOfNulls<CouponRedeemedSuccessDialogNode>(size)
        17 -> arrayOfNulls<MeasureUnitChangeDialogNode>(size)
        18 -> arrayOfNulls<MotionSensorSensitivityChangeDialogNode>(size)
        20 -> arrayOfNulls<NoEnoughCoinsDialogNode>(size)
        22 -> arrayOfNulls<NotificationPermissionRequesterDialogNode>(size)
        25 -> arrayOfNulls<RedeemedCashNode>(size)
        else -> throw IllegalArgumentException("No node for creator $kind")
    } as Array<T>
}
