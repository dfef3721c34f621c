// Stand-in for Firebase Remote Config's ConfigCacheClient (not served): keeps one ConfigContainer
// in memory.
package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ConfigCacheClient internal constructor() {
    @Volatile
    private var container: ConfigContainer? = null

    fun put(container: ConfigContainer): Task<ConfigContainer> {
        this.container = container
        return Tasks.forResult(container)
    }

    internal fun get(): ConfigContainer? = container
}
