package app.remote

/**
 * An app service that [app.dialogs.KoinDependencyLookup] resolves from Koin (its cases 5, 12 and 19); nothing
 * else in the app names it, so it has no members yet.
 */
class ScratchUtils
