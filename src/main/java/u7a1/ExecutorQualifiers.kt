/*
 * Short names for Firebase's executor qualifier annotations, which select the blocking,
 * lightweight, UI-thread or background executor for injection.
 */
package u7a1

// Firebase's executor qualifier annotations (firebase-annotations), R8 names.

typealias u113c = com.google.firebase.annotations.concurrent.Blocking
typealias u3ab9 = com.google.firebase.annotations.concurrent.Lightweight
typealias u5dd = com.google.firebase.annotations.concurrent.UiThread
typealias u1b46 = com.google.firebase.annotations.concurrent.Background
