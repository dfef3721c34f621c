package u72f

/** The scratch card's pending request (CoroutinesAsyncTask-style task), under its R8 name. */
typealias u392c_2 = step.ui.scratch.PendingRequest
