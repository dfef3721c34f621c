// Stands in for firebase-sessions' FirebaseSessionsRegistrar (not served): its six component factories, each building the part it names.
package com.google.firebase.sessions

import com.google.firebase.components.ComponentContainer
import java.util.UUID

object FirebaseSessionsRegistrar {
    /** A session part, named. */
    class SessionPart(val name: String, val sessionId: String = UUID.randomUUID().toString())

    /** FirebaseSessions. */
    @JvmStatic
    fun ᕹ(container: ComponentContainer): Any = SessionPart("sessions")

    /** SessionGenerator. */
    @JvmStatic
    fun 㬌(container: ComponentContainer): Any = SessionPart("generator")

    /** SessionFirelogPublisher. */
    @JvmStatic
    fun Ẃ(container: ComponentContainer): Any = SessionPart("publisher")

    /** SessionDatastore. */
    @JvmStatic
    fun ཙ(container: ComponentContainer): Any = SessionPart("datastore")

    /** SessionsSettings. */
    @JvmStatic
    fun 㹒(container: ComponentContainer): Any = SessionPart("settings")

    /** SessionLifecycleServiceBinder. */
    @JvmStatic
    fun ᴈ(container: ComponentContainer): Any = SessionPart("lifecycle")
}
