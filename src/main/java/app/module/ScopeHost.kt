package app.module

/** The module object app/di2/SystemServiceFactory is built over; its definitions take everything from the scope. */
class ScopeHost
