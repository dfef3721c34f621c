package thirdparty

/** The app's third-party (Bigo) ad side: the Bigo splash (app-open) ad; AppInitializer takes it from Koin before Bigo starts, RU only. */
typealias ThirdPartyAdManager = ads.appopen.BigoSplashLoader
