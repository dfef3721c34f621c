package app.dialogs

import com.google.firebase.components.ComponentContainer

/** ComponentContainer.setOf(Class). */
fun <T> ComponentContainer.ᆒ(type: Class<T>): Set<T> = setOf(type)
