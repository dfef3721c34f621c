package registry

import org.koin.core.qualifier.StringQualifier

/** Koin's scope-registry qualifiers. */
object Qualifiers {
    /** ScopeRegistry.rootScopeQualifier: the qualifier of Koin's root scope, "_root_". */
    @JvmStatic
    val rootScopeQualifier: StringQualifier = StringQualifier("_root_")
}
