/*
 * Exposes a ValueHolder as a zero-argument property reference whose get casts the receiver and
 * reads SharedStateValue.value.
 */
package lazylist

import runtime.SharedStateValue
import runtime.ValueHolder
import kotlin.jvm.internal.PropertyReference0Impl

class ValueGetter : PropertyReference0Impl {
    constructor(holder: ValueHolder) : super(holder, SharedStateValue::class.java, "value", "getValue()Ljava/lang/Object;", 0) {}

    override fun get(): Any? {
        return (receiver as SharedStateValue).value
    }
}
