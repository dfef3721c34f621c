// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not usable without a FirebaseApp): no
// FCM server, so topic subscriptions are kept in memory and succeed at once.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    private val topics = HashSet<String>()

    fun subscribeToTopic(topic: String): Task<Void?> {
        synchronized(topics) { topics.add(topic) }
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
