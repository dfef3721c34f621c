package keys

import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** Koin's definition keys. */
object KeyFactory {
    /** Koin indexKey(clazz, typeQualifier, scopeQualifier): the key a module maps a definition under. */
    @JvmStatic
    fun indexKey(clazz: KClass<*>, typeQualifier: Qualifier?, scopeQualifier: Qualifier): String =
        org.koin.core.definition.indexKey(clazz, typeQualifier, scopeQualifier)
}
