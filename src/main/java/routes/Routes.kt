package routes

import com.roudikk.guia.core.NavigatorConfig

/** The app navigator's configuration: Guia's defaults, no transition between screens. */
val navigatorConfig = NavigatorConfig()
