// Stand-in for Firebase Cloud Messaging's RemoteMessage (not usable without a FirebaseApp): a push
// message whose data payload is the string extras of its bundle, less FCM's own keys.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(extras: Bundle?) {
    private val bundle: Bundle = extras ?: Bundle()
    val data: Map<String, String> by lazy {
        bundle.keySet()
            .filter { !it.startsWith("google.") && !it.startsWith("gcm.") && it !in RESERVED_KEYS }
            .mapNotNull { key -> (bundle.get(key) as? String)?.let { key to it } }
            .toMap()
    }

    private companion object {
        val RESERVED_KEYS = setOf("from", "message_type", "collapse_key")
    }
}
