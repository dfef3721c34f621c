// Stands in for firebase-common's ExecutorsRegistrar (firebase-common's FirebaseApp is a stand-in here too): its lazily built executors.
package com.google.firebase.concurrent

import com.google.firebase.components.Lazy
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object ExecutorsRegistrar {
    /** The background executor. */
    @JvmField
    val 㬌: Lazy<ScheduledExecutorService> = Lazy { Executors.newScheduledThreadPool(4) }

    /** The lightweight executor. */
    @JvmField
    val 㹒: Lazy<ScheduledExecutorService> = Lazy { Executors.newScheduledThreadPool(2) }

    /** The blocking executor. */
    @JvmField
    val ཙ: Lazy<ScheduledExecutorService> = Lazy { Executors.newSingleThreadScheduledExecutor() }
}
