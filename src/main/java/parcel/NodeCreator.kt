package parcel

import android.os.Parcel
import android.os.Parcelable
import com.lorbetix.step.MeasureUnitChangeDialogNode
import com.lorbetix.step.MotionSensorSensitivityChangeDialogNode
import com.lorbetix.step.NotificationPermissionRequesterDialogNode

/** The release build's merged Parcelable.Creator of the app's object nodes; [kind] picks the node. */
class NodeCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T {
        // each object node writes one placeholder int
        source.readInt()
        return when (kind) {
            17 -> MeasureUnitChangeDialogNode
            18 -> MotionSensorSensitivityChangeDialogNode
            22 -> NotificationPermissionRequesterDialogNode
            else -> throw IllegalArgumentException("No node for creator $kind")
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        17 -> arrayOfNulls<MeasureUnitChangeDialogNode>(size)
        18 -> arrayOfNulls<MotionSensorSensitivityChangeDialogNode>(size)
        22 -> arrayOfNulls<NotificationPermissionRequesterDialogNode>(size)
        else -> throw IllegalArgumentException("No node for creator $kind")
    } as Array<T>
}
