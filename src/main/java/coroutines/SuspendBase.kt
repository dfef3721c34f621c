@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Kotlin's SuspendLambda (a suspend lambda's base class), under the name the Java code extends. */
abstract class SuspendBase(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion)
