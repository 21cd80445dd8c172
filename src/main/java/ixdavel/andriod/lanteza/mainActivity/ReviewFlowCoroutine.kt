/*
 * Runs the Play in-app review on a true event. The review info is requested first, then the flow
 * is launched, and each step is awaited through the Task.await helper. Any exception from either
 * step is dropped, so a failure does not end the collector that calls this. A false event does
 * nothing.
 */
package ixdavel.andriod.lanteza.mainActivity

import com.google.android.play.core.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Waits for a Play Core task: its result, or its failure thrown. */
private suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener { task ->
        if (task.isSuccessful) continuation.resume(task.result)
        else continuation.resumeWithException(task.exception ?: IllegalStateException("Task failed"))
    }
}

internal suspend fun invokeWithValue(compose: MainActivityCompose, bool: Boolean) {
    when(bool){
        true ->
            try {
                with(compose) {
                    // The launch needs this ReviewInfo, so it cannot start before the request
                    // finishes.
                    val reviewInfo = reviewManager.requestReviewFlow().await()
                    // Inside with, this is compose, passed as the activity the review screen
                    // attaches to.
                    reviewManager.launchReviewFlow(this, reviewInfo).await()
                }
            } catch (e: Exception) {
                // A failed review flow is ignored.
            }
        false -> {}
    }
}
