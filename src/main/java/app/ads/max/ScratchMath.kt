package app.ads.max

/**
 * An app service that [app.dialogs.KoinDependencyLookup] resolves from Koin (its case 2); nothing
 * else in the app names it, so it has no members yet.
 */
class ScratchMath
