/*
 * Declares an untyped factory that builds one component from a Firebase ComponentContainer.
 */
package app.platform

import com.google.firebase.components.ComponentContainer

/** Builds one component from the container (Firebase's ComponentFactory, untyped). */
interface ComponentCreator {
    fun create(container: ComponentContainer): Any?
}
