package range

/** The value [app.nav.ProviderKind.navController] makes; nothing else in the app names it, so it holds nothing. */
class ScratchRange
