// Stands in for orbit-viewmodel's container() (its 11.x Android artifact is not served): a container in viewModelScope.
package org.orbitmvi.orbit.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.SettingsBuilder
import org.orbitmvi.orbit.container as scopeContainer
import org.orbitmvi.orbit.syntax.Syntax

/** ViewModel.container: an Orbit container living in viewModelScope. */
fun <STATE : Any, SIDE_EFFECT : Any> ViewModel.container(
    initialState: STATE,
    buildSettings: SettingsBuilder.() -> Unit = {},
    onCreate: (suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit)? = null,
): Container<STATE, SIDE_EFFECT> = viewModelScope.scopeContainer(initialState, buildSettings, onCreate)
