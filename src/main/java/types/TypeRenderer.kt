/*
 * Gives a class's full name through Koin's getFullName helper.
 */
package types

import org.koin.ext.getFullName
import kotlin.reflect.KClass

object TypeRenderer {
    /** Koin's KClass.getFullName(). */
    fun fullName(clazz: KClass<*>): String = clazz.getFullName()
}
