package app.scratch

/**
 * An app service that [app.dialogs.KoinDependencyLookup] resolves from Koin (its cases 7, 11 and 16); nothing
 * else in the app names it, so it has no members yet.
 */
class ScratchRange
