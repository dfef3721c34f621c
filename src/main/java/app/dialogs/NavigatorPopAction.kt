/*
 * Calling it casts the bound receiver to Navigator and passes it to OffsetFactory.pop, discarding
 * pop's Boolean result. A receiver that is not a Navigator throws ClassCastException.
 */
package app.dialogs

import kotlin.jvm.internal.FunctionReferenceImpl

import app.navigation.Navigator

import app.routing.OffsetFactory

/**
 * Bound reference to [OffsetFactory.pop] for the navigator given as receiver.
 */
class NavigatorPopAction(receiver: Any?, val kind: Int) :
    FunctionReferenceImpl(
        0,
        receiver,
        OffsetFactory::class.java,
        "pop",
        "pop(Lcom/roudikk/guia/core/Navigator;)Z",
        9
    ),
    () -> Any? {
    override fun invoke() {
        popBack()
    }

    fun popBack() {
        OffsetFactory.pop(receiver as Navigator)
    }
}
