package parcel

import android.os.Parcel
import android.os.Parcelable
import com.lorbetix.step.GenderChangeDialogNode
import com.lorbetix.step.HeightChangeDialogNode
import com.lorbetix.step.InterAdLoadingDialogNode

/** The release build's merged Parcelable.Creator of the app's nodes; [kind] picks the node. */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        16 -> {
            source.readInt()
            InterAdLoadingDialogNode
        }
        14 -> {
            source.readInt()
            GenderChangeDialogNode
        }
        15 -> {
            source.readInt()
            HeightChangeDialogNode
        }
        else -> throw IllegalArgumentException("No node for creator $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        16 -> arrayOfNulls<InterAdLoadingDialogNode>(size)
        14 -> arrayOfNulls<GenderChangeDialogNode>(size)
        15 -> arrayOfNulls<HeightChangeDialogNode>(size)
        else -> throw IllegalArgumentException("No node for creator $kind")
    } as Array<T>
}
