package com.lorbetix.step

import androidx.compose.runtime.Composable
import app.game2.ui.Game2ConditionalAction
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
     * stack; then the start is logged and a notification tap that started the app (cold, as
     * [needDisplayCover] tells) opens its screen ([Game2ConditionalAction]).
     */
    @Composable
    override fun renderContent(navigator: Navigator) = Splash(
        nativeLoaded = Game2ConditionalAction(needDisplayCover, { navigator.pop() }),
        finish = Game2ConditionalAction(needDisplayCover, { navigator.pop() }),
        needDisplayCover = needDisplayCover
    )
}
