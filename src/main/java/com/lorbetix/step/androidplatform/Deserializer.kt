package com.lorbetix.step.androidplatform

/** AsyncTask.Status of the scratch card's CoroutinesAsyncTask. */
enum class Deserializer { PENDING, RUNNING, FINISHED }
