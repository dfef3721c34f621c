package handler

/** The interstitial-ad manager, which runs the exit ad before a game screen navigates up. */
typealias NavUpHandler = app.welvevan.AdManager
