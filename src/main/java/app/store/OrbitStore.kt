package app.store

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.jvm.postAny
import app.jvm.reduceAny
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.container as scopeContainer

// Orbit's older simple syntax and orbit-viewmodel's container() under the names used here.

/** Orbit Syntax (the old SimpleSyntax): receiver of an intent block. */
typealias StoreScope = Syntax<*, *>

/** Orbit Syntax (the old SimpleSyntax): receiver of an intent block. */
typealias StoreSyntax = Syntax<*, *>

/** Orbit ContainerHost.intent. */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
fun <S : Any, SE : Any> ContainerHost<S, SE>.intent(
    registerIdling: Boolean = true,
    transformer: suspend Syntax<S, SE>.() -> Unit,
): Job = intent(registerIdling, transformer)

/** Orbit Syntax.reduce. */
suspend fun <S : Any> Syntax<*, *>.reduce(reducer: IntentContext<S>.() -> S) = reduceAny(reducer)

/** Orbit Syntax.postSideEffect. */
suspend fun Syntax<*, *>.postSideEffect(sideEffect: Any) = postAny(sideEffect)

/** orbit-viewmodel ViewModel.container: a container living in viewModelScope. */
fun <S : Any, SE : Any> ViewModel.container(initialState: S): Container<S, SE> =
    viewModelScope.scopeContainer(initialState)

/** orbit-viewmodel ViewModel.container, with side effects of any type. */
fun <S : Any> ViewModel.stateOf(initialState: S): Container<S, Any> = viewModelScope.scopeContainer(initialState)
