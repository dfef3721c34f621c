/*
 * Two static one-line bridges: one builds a Koin SingleInstanceFactory from a bean definition and
 * ignores the module argument. The other suspends on the given scope until the next pointer event
 * arrives.
 */
package com.mbridge.msdk.foundation.entity

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

object u113c {
    /** Koin's single-definition factory: wraps [definition] into a SingleInstanceFactory (the caller maps it into [module]). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> ᐞ(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> = SingleInstanceFactory(definition)

    /** AwaitPointerEventScope.awaitPointerEvent(). */
    @JvmStatic
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    suspend fun Ẃ(scope: androidx.compose.ui.input.pointer.AwaitPointerEventScope): androidx.compose.ui.input.pointer.PointerEvent =
        scope.awaitPointerEvent()
}
