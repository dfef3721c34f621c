package app.qualifier

/** Koin StringQualifier (what named("...") makes). */
typealias NamedQualifier = org.koin.core.qualifier.StringQualifier
