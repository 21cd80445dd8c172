/*
 * Turns a Play services Task into a suspending call: a task that has already finished returns or
 * throws at once, and otherwise the coroutine suspends until a completion listener resumes it.
 * Both public extensions go through awaitInternal, and awaitCancellable also cancels the given
 * token source when the waiting coroutine is cancelled.
 */
package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun <T> awaitInternal(
    task: com.google.android.gms.tasks.Task<T>, source: CancellationTokenSource?
): T {
    // A completed task's exception takes priority, and a cancelled task without one becomes a
    // CancellationException.
    if (task.isComplete) {
        val e = task.exception
        return if (e == null) {
            if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                task.result
            }
        } else {
            throw e
        }
    } else {
        // The listener runs inline on whichever thread completes the task, then resumes, cancels
        // or fails the continuation by the same rules as above.
        return suspendCancellableCoroutine { cont: CancellableContinuation<T> ->
            task.addOnCompleteListener(Executor { it.run() }) { _ ->
                val e = task.exception
                if (e == null) {
                    if (task.isCanceled) {
                        cont.cancel()
                    } else {
                        cont.resume(task.result)
                    }
                } else {
                    cont.resumeWithException(e)
                }
            }
            // Cancel source if we are cancelled as well
            source?.let {
                cont.invokeOnCancellation {
                    source.cancel()
                }
            }
        }
    }
}

suspend fun <T> Task<T>.await(): T {
    return awaitInternal(this, null)
}

suspend fun <T> Task<T>.awaitCancellable(source: CancellationTokenSource?): T {
    return awaitInternal(this, source)
}
