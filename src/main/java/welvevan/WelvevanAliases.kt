package welvevan

/** The interstitial states AdManager.eventChannel emits (Hidden, TryToShowing, Showing, Skip). */
typealias AdShowState = app.welvevan.AdState
