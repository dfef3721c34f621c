/*
 * Wraps Play's in-app review. requestReview asks for a review flow and suspends until that task
 * completes. It then launches the flow over the activity and suspends again until the flow ends.
 * awaitDone turns a Task into a suspend call that answers whether the task succeeded.
 */
package app.remote

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.lorbetix.step.data.kvstore.UserOperateDataKv
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The rating manager of [RatingDialogJob]: the user data that counts the rating prompts, and the
 * Google Play in-app review.
 */
class SuspendAction(
    context: Context,
    val userOperateDataKv: UserOperateDataKv,
    private val reviewManager: ReviewManager = ReviewManagerFactory.create(context),
) {
    /** Asks Play for a review flow and launches it over [activity]; a failure is only logged. */
    suspend fun requestReview(activity: Activity) {
        val request = reviewManager.requestReviewFlow()
        if (!request.awaitDone()) {
            Log.w("SuspendAction", "in-app review not available", request.exception)
            return
        }
        reviewManager.launchReviewFlow(activity, request.result).awaitDone()
    }

    /**
     * The listener resumes with isSuccessful only and never throws, so a failed task reads as
     * false and its exception stays on the task.
     */
    private suspend fun Task<*>.awaitDone(): Boolean = suspendCancellableCoroutine { cont ->
        addOnCompleteListener { cont.resume(it.isSuccessful) }
    }
}
