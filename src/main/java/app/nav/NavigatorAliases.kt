package app.nav

// Invented name of Guia's navigator (stand-in in stubs/com/roudikk/guia).
typealias Navigator = com.roudikk.guia.core.Navigator
