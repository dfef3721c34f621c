/*
 * Implements Parcelable.Creator for many types at once: caseIndex picks which type a parcel is
 * read into and which typed array newArray allocates. Singleton nodes carry a single int that is
 * read and discarded, and nodes with data rebuild themselves from that one int. The later branches
 * restore navigation backstack state, where NavigatorState reuses the BackstackEntry creator for
 * each element, and a RemoteMessage read from a safe-parcel layout whose Bundle sits in field 2.
 */
package app.dialogs

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.lorbetix.step.StageOneRewardedDialogNode
import com.lorbetix.step.StageTwoRewardedDialogNode
import com.lorbetix.step.StepGoalChangeDialogNode
import com.lorbetix.step.StepLengthChangeDialogNode
import com.lorbetix.step.WeightChangeDialogNode
import com.lorbetix.step.WithdrawNode
import com.lorbetix.step.androidplatform.androidcomponent.receiver.HandleRemoteViewsEventReceiver
import com.lorbetix.step.ui.dialog.redeempicturesuccess.RedeemPictureSuccessDialogNode
import com.lorbetix.step.ui.screen.guidepermissions.GuideActivityRecognitionPermissionNode
import com.lorbetix.step.ui.screen.guidepermissions.GuideNotificationPermissionScreenNode
import com.lorbetix.step.ui.screen.permissionsmanager.PermissionsManagerNode
import com.lorbetix.step.ui.screen.redeempicture.RedeemPictureNode
import com.lorbetix.step.ui.screen.redeempicturepreview.RedeemPicturePreviewNode
import com.github.mikephil.charting.data.Entry
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.firebase.messaging.RemoteMessage
import com.roudikk.guia.core.BackstackEntry
import com.roudikk.guia.core.NavigationKey
import com.roudikk.guia.savedstate.LifecycleManagerState
import com.roudikk.guia.savedstate.NavigatorState

// Parcelable creator shared by several types; caseIndex selects the type.
public class DialogNodeCreator(
    private val caseIndex: Int,
) : Parcelable.Creator<Any?> {

    /**
     * Each branch must read values in exactly the order they were written; reading one value too
     * many or too few shifts every later read from the same parcel.
     */
    override fun createFromParcel(parcel: Parcel): Any? =
        when (caseIndex) {
            // For singleton objects the int is consumed only to move the parcel position past it,
            // and the same object instance is returned every time.
            0 -> {
                parcel.readInt()
                StageOneRewardedDialogNode
            }

            1 -> {
                parcel.readInt()
                StageTwoRewardedDialogNode
            }

            2 -> {
                parcel.readInt()
                StepGoalChangeDialogNode
            }

            3 -> {
                parcel.readInt()
                StepLengthChangeDialogNode
            }

            4 -> {
                parcel.readInt()
                WeightChangeDialogNode
            }

            5 -> {
                parcel.readInt()
                WithdrawNode
            }

            // The int becomes the CloseNotification constructor argument, unlike the singleton
            // branches where it is discarded.
            6 -> HandleRemoteViewsEventReceiver.CloseNotification(parcel.readInt())

            7 -> RedeemPictureSuccessDialogNode(parcel.readInt())

            8 -> {
                parcel.readInt()
                GuideActivityRecognitionPermissionNode
            }

            // Any nonzero int restores true and zero restores false, so an int of 1 gives
            // GuideNotificationPermissionScreenNode(true).
            9 -> GuideNotificationPermissionScreenNode(parcel.readInt() != 0)

            10 -> {
                parcel.readInt()
                PermissionsManagerNode
            }

            11 -> {
                parcel.readInt()
                RedeemPictureNode
            }

            12 -> RedeemPicturePreviewNode(parcel.readInt())

            // Delegates to the chart library's own Entry creator, which reads Entry's fields
            // itself.
            13 -> Entry.CREATOR.createFromParcel(parcel)

            15 -> {
                var bundle: Bundle? = null
                // validateObjectHeader returns the end position of the object's data, and the
                // field loop below stops at that position.
                val header = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < header) {
                    val token = SafeParcelReader.readHeader(parcel)
                    val fieldId = SafeParcelReader.getFieldId(token)
                    // Any field whose id is not 2 is skipped by its encoded size, so unrecognised
                    // fields do not stop the read.
                    if (fieldId != 2) {
                        SafeParcelReader.skipUnknownField(parcel, token)
                        continue
                    }

                    // If field 2 appears twice, the later bundle wins; if it never appears,
                    // RemoteMessage is built with a null bundle.
                    bundle = SafeParcelReader.createBundle(parcel, token)
                }
                // Fails if the loop ended anywhere other than the end position taken from the
                // header.
                SafeParcelReader.ensureAtEnd(parcel, header)
                RemoteMessage(bundle)
            }

            16 -> {
                // The key is read with the BackstackEntry class loader so that app-defined
                // NavigationKey classes can be found; a null key or null string then throws at the
                // !! checks.
                val key = parcel.readParcelable<NavigationKey>(BackstackEntry::class.java.classLoader)
                val readString = parcel.readString()
                BackstackEntry(key!!, readString!!)
            }

            17 -> {
                val readString = parcel.readString()
                val createStringArrayList = parcel.createStringArrayList()
                // Both the string and the list are required: a null from either read throws at !!.
                LifecycleManagerState(readString!!, createStringArrayList!!)
            }

            else -> {
                // Any index without its own branch, including 18 and above, reads a
                // NavigatorState: a size, then that many entries, then a flag int. For example, a
                // parcel holding 0 and then 1 yields NavigatorState with an empty list and true. A
                // negative size makes the ArrayList constructor throw.
                val size = parcel.readInt()
                val arrayList = ArrayList<BackstackEntry>(size)
                for (i in 0 until size) {
                    arrayList.add(
                        BackstackEntry.CREATOR.createFromParcel(parcel),
                    )
                }
                val readInt = parcel.readInt()
                NavigatorState(
                    arrayList,
                    readInt != 0,
                )
            }
        }

    /**
     * Each branch builds an array whose element type matches the created type and then does the
     * unchecked cast; JVM arrays are covariant, so the cast to Array<Any?> succeeds at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> =
        when (caseIndex) {
            0 -> arrayOfNulls<StageOneRewardedDialogNode>(size)
            1 -> arrayOfNulls<StageTwoRewardedDialogNode>(size)
            2 -> arrayOfNulls<StepGoalChangeDialogNode>(size)
            3 -> arrayOfNulls<StepLengthChangeDialogNode>(size)
            4 -> arrayOfNulls<WeightChangeDialogNode>(size)
            5 -> arrayOfNulls<WithdrawNode>(size)
            6 -> arrayOfNulls<HandleRemoteViewsEventReceiver.CloseNotification>(size)
            7 -> arrayOfNulls<RedeemPictureSuccessDialogNode>(size)
            8 -> arrayOfNulls<GuideActivityRecognitionPermissionNode>(size)
            9 -> arrayOfNulls<GuideNotificationPermissionScreenNode>(size)
            10 -> arrayOfNulls<PermissionsManagerNode>(size)
            11 -> arrayOfNulls<RedeemPictureNode>(size)
            12 -> arrayOfNulls<RedeemPicturePreviewNode>(size)
            13 -> arrayOfNulls<Entry>(size)
            15 -> arrayOfNulls<RemoteMessage>(size)
            16 -> arrayOfNulls<BackstackEntry>(size)
            17 -> arrayOfNulls<LifecycleManagerState>(size)
            else -> arrayOfNulls<NavigatorState>(size)
        } as Array<Any?>
}
