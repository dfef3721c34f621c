/*
 * Rebuilds the game and settings nodes from a Parcel for kinds 10 to 16, which the other creator
 * doesn't take. Object nodes consume one placeholder int and return their singleton. Game nodes
 * read the game's enum name, and for 12 and 13 they also read two ints after it. Unknown kinds
 * throw IllegalArgumentException in both methods.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import com.lorbetix.step.GenderChangeDialogNode
import com.lorbetix.step.HeightChangeDialogNode
import com.lorbetix.step.GameNoRemainingTimeDialogNode
import com.lorbetix.step.Game3Node
import com.lorbetix.step.GameRewardedArgs
import com.lorbetix.step.GameRewardedDialogNode
import com.lorbetix.step.InterAdLoadingDialogNode
import game.GameADT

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
        // A null string fails the !! check first, and valueOf throws IllegalArgumentException for
        // a name that GameADT lacks.
        11 -> GameNoRemainingTimeDialogNode(GameADT.valueOf(source.readString()!!))
        12 -> GameRewardedArgs(GameADT.valueOf(source.readString()!!), source.readInt(), source.readInt())
        // Arguments evaluate left to right, so the string is read before the two ints, in the
        // order they were written.
        13 -> GameRewardedDialogNode(GameRewardedArgs(GameADT.valueOf(source.readString()!!), source.readInt(), source.readInt()))
        10 -> {
            source.readInt()
            Game3Node
        }
        else -> throw IllegalArgumentException("No node for creator $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        16 -> arrayOfNulls<InterAdLoadingDialogNode>(size)
        14 -> arrayOfNulls<GenderChangeDialogNode>(size)
        15 -> arrayOfNulls<HeightChangeDialogNode>(size)
        11 -> arrayOfNulls<GameNoRemainingTimeDialogNode>(size)
        12 -> arrayOfNulls<GameRewardedArgs>(size)
        13 -> arrayOfNulls<GameRewardedDialogNode>(size)
        10 -> arrayOfNulls<Game3Node>(size)
        else -> throw IllegalArgumentException("No node for creator $kind")
    } as Array<T>
}
