package app.settings2

import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax

/** Orbit ContainerHost: a view model that owns a container. */
typealias ScopeOwner<S, SE> = ContainerHost<S, SE>

/** Orbit Container. */
typealias Store<S, SE> = Container<S, SE>

/** Orbit ContainerHost.intent. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <S : Any, SE : Any> ContainerHost<S, SE>.intent(
    registerIdling: Boolean = true,
    transformer: suspend Syntax<S, SE>.() -> Unit,
): Job = intent(registerIdling, transformer)
