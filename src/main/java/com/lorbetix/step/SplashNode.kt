package com.lorbetix.step

import androidx.compose.runtime.Composable
import com.roudikk.guia.core.Navigator
import com.roudikk.guia.extensions.pop
import components.Splash
import kotlinx.parcelize.Parcelize

@Parcelize
data class SplashNode(
    val needDisplayCover: Boolean,
) : ScreenDestinationNode() {

    /**
     * Both native-loaded and finish pop the splash, so whichever fires first removes it from the
     * stack.
     */
    @Composable
    override fun renderContent(navigator: Navigator) = Splash(
        nativeLoaded = { navigator.pop() },
        finish = { navigator.pop() },
        needDisplayCover = needDisplayCover
    )
}
