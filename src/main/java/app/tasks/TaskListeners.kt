package app.tasks

/** The result a SuccessListener gets (not read). */
typealias OperationResult = Any

/** Play services' OnSuccessListener (invented name). */
typealias SuccessListener = com.google.android.gms.tasks.OnSuccessListener<OperationResult>
