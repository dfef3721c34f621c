/*
 * Produces a Bundle of saved state for one of several kinds of owner, chosen by kind. The owners
 * are an activity's result registry, a saveable-state registry, a fragment activity, a fragment
 * manager, or any other StateOwner. Each call builds a new bundle or returns the one made by the
 * delegate it calls.
 */
package app.backnav

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.fragment.app.FragmentStates
import androidx.savedstate.SavedStateRegistry.SavedStateProvider
import state.StateOwner

/** Saves the state of [source] into a bundle; [kind] selects how. */
class BundleSupplier(
    val source: Any,
    val kind: Int,
) : SavedStateProvider {
    override fun saveState(): Bundle {
        when (kind) {
            // The activity result registry writes its entries into a fresh bundle, which is then
            // returned.
            0 -> return Bundle().also { (source as androidx.activity.ComponentActivity).activityResultRegistry.onSaveInstanceState(it) }
            1 -> {
                val map = (source as SaveableStateRegistry).performSave()
                val bundle = Bundle()
                for (entry in map.entries) {
                    // Each map entry becomes a parcelable list stored under its own key, and an
                    // empty map gives an empty bundle.
                    val key = entry.key as String
                    val value = entry.value as List<*>
                    // putParcelableArrayList needs an ArrayList, so any other list is copied into
                    // one, while an ArrayList value is stored as it is.
                    val list = if (value is ArrayList<*>) value else ArrayList(value)
                    bundle.putParcelableArrayList(key, list as ArrayList<Parcelable>)
                }
                return bundle
            }
            2 -> return FragmentStates.saveFragmentState(source as FragmentActivity)
            3 -> return FragmentStates.saveManagerState(source as FragmentManager)
            else -> {
                // Kinds 4 and above, and negative kinds, land here, so source must be a
                // StateOwner.
                val owner = source as StateOwner
                val bundle = Bundle()
                owner.savedStateController.performSave(bundle)
                return bundle
            }
        }
    }
}
