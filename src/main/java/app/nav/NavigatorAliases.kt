package app.nav

// Invented name of Guia's navigator (stand-in in stubs/com/roudikk/guia).
typealias Navigator = com.roudikk.guia.core.Navigator

/** Guia's EnterExitTransition. */
typealias Transition = com.roudikk.guia.animation.EnterExitTransition

/** EnterExitTransition.None under the name TransitionPair uses. */
val com.roudikk.guia.animation.EnterExitTransition.Companion.none get() = com.roudikk.guia.animation.EnterExitTransition.None
