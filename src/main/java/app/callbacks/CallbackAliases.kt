package app.callbacks

/** Play services' OnFailureListener (invented name). */
typealias FailureListener = com.google.android.gms.tasks.OnFailureListener
