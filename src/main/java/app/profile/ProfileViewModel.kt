/*
 * Builds the Profile tab's Orbit view model. Its container is scoped to viewModelScope and starts
 * from ProfileViewState.EMPTY. Each refresh() queues an intent that hands this view model to
 * loadProfile, which reads settingsKv through settings. asStateHolder lets a composable read any
 * container's state as Compose State under a type the caller chooses.
 */
package app.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import app.remote.UserRepository
import com.lorbetix.step.data.kvstore.UserSettingsDataKv
import org.orbitmvi.orbit.ContainerHost
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.container

/** The Profile tab's view model: the stored settings as a [ProfileViewState], reloaded by [refresh]. */
class ProfileViewModel(
    val settingsKv: UserSettingsDataKv,
    val userRepository: UserRepository,
) : ViewModel(), ContainerHost<ProfileViewState, Nothing> {

    /**
     * With Nothing as the side-effect type, no side effects are ever posted; intents run in
     * viewModelScope and stop when the view model is cleared.
     */
    override val container = viewModelScope.container<ProfileViewState, Nothing>(ProfileViewState.EMPTY)

    /** The settings store that [loadProfile] reads. */
    val settings: UserSettingsDataKv get() = settingsKv

    /** Reads the stored settings again. */
    fun refresh() = intent { loadProfile(this@ProfileViewModel) }
}

/** The name the Koin definition builds this view model under. */
typealias UserProfileViewModel = ProfileViewModel

/** The container's state as Compose state (orbit-compose collectAsState), seen as [T]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> ContainerHost<*, *>.asStateHolder(): State<T> = container.stateFlow.collectAsState() as State<T>
