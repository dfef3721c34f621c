package androidx.appcompat.widget

/** Firebase's ComponentContainer (R8 name). */
typealias ud9b = com.google.firebase.components.ComponentContainer
