package thirdparty

/** The app's third-party (Bigo) ad side; AppInitializer takes it from Koin before Bigo starts, RU only. */
class ThirdPartyAdManager
