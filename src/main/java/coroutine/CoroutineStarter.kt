@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs [receiver] on the current thread with the context of [completion] installed and
 * resumes [completion] directly unless the block suspended.
 */
internal fun <R, T> startCoroutineUnintercepted(receiver: suspend R.() -> T, value: R, completion: Continuation<T>) {
    val coroutine = probeCoroutineCreated(completion)
    val result = try {
        val context = coroutine.context
        // Installs the completion's thread context for the block; the finally restores it even
        // when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(coroutine)
            receiver.startCoroutineUninterceptedOrReturn(value, coroutine)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (error: Throwable) {
        coroutine.resumeWithException(error)
        return
    }

    // A suspended block resumes the completion itself later, so resuming here as well would
    // complete it twice.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        coroutine.resume(result as T)
    }
}

/**
 * Runs [startBlock] without dispatching and completes [receiver] with its result.
 * Returns [COROUTINE_SUSPENDED] while the block or the children of [receiver] are still running.
 */
internal fun <T, R> invokeUndispatched(receiver: ScopeCoroutine<T>, value: R, startBlock: suspend R.() -> T): Any? {
    val result = try {
        startBlock.startCoroutineUninterceptedOrReturn(value, receiver)
    } catch (t: Throwable) {
        // Synchronous failures are wrapped so they take the same completion path as normal
        // results.
        CompletedExceptionally(t)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val process = receiver.makeCompletingOnce(result)
    // The block finished but children are still running, so the caller resumes later.
    if (process === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED

    if (process is CompletedExceptionally) throw process.cause

    return process.unboxState()
}

/**
 * Like [invokeUndispatched], but a timeout of [receiver] itself does not fail the call:
 * the block's own result is returned instead.
 */
internal fun <T, R> invokeUndispatchedGuarded(receiver: ScopeCoroutine<T>, value: R, startBlock: suspend R.() -> T): Any? {
    val result: Any? = try {
        startBlock.startCoroutineUninterceptedOrReturn(value, receiver)
    } catch (t: Throwable) {
        CompletedExceptionally(t)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val process = receiver.makeCompletingOnce(result)
    if (process === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED

    if (process is CompletedExceptionally) {
        val cause = process.cause
        // Only a timeout raised for this receiver is absorbed; any other cause, including a
        // timeout from another coroutine, is rethrown.
        if (cause !is TimeoutCancellationException || cause.coroutine !== receiver) {
            throw cause
        }
        // The block itself failed, so its own exception is thrown in place of the timeout.
        if (result is CompletedExceptionally) {
            throw result.cause
        }
        return result
    }

    return process.unboxState()
}
