/*
 * Names Firebase's qualified component key and adapts its component factory. Implementers write
 * only 㬌, and create, which the container calls, passes the container on to it unchanged.
 */
package u3ad

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

/** Firebase's Qualified (a component key: qualifier annotation + type), R8 name. */
typealias u3590<T> = com.google.firebase.components.Qualified<T>

/** Firebase's ComponentFactory under its R8 name: [㬌] is create. */
interface u403<T> : ComponentFactory<T> {
    /** ComponentFactory.create. */
    fun 㬌(container: ComponentContainer): T

    override fun create(container: ComponentContainer): T = 㬌(container)
}
