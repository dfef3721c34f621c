/*
 * Base for full-screen navigation keys: each key builds a Screen node, and that node's content
 * calls the subclass's renderContent with the navigator read at composition time.
 */
package com.lorbetix.step

import androidx.compose.runtime.Composable
import com.roudikk.guia.core.NavigationKey
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.core.Screen
import com.roudikk.guia.extensions.requireLocalNavigator

abstract class ScreenDestinationNode : NavigationKey.WithNode<Screen> {

    /**
     * Returns the runtime class's simple name, for example WithdrawNode for that object.
     */
    override fun Ѭ(): String = this::class.java.simpleName

    override fun navigationNode(): Screen = Screen {
        renderContent(requireLocalNavigator())
    }

    @Composable
    abstract fun renderContent(navigator: Navigator)
}
