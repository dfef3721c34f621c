package app.step.viewmodel

/**
 * An app service that [app.dialogs.KoinDependencyLookup] resolves from Koin (its case 9); nothing
 * else in the app names it, so it has no members yet.
 */
class ScratchNode
