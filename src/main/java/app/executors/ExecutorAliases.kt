package app.executors

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

/** ComponentContainer.get(Qualified). */
fun <T> ComponentContainer.Ẃ(key: Qualified<T>): T = get(key)
