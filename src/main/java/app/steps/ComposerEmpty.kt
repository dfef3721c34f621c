package app.steps

import org.koin.core.KoinApplication

/** Process-wide start-up state: the lock around MMKV's initialisation and the started Koin application. */
object ComposerEmpty {
    val lock = Any()

    @Volatile
    var koinApplication: KoinApplication? = null
}
