/*
 * Wraps a caller's continuation as a scoped coroutine that, on completion, turns its final state
 * into a Result and resumes that caller with it, either directly or through the caller's
 * interceptor, and exposes the caller as its parent stack frame.
 */
package app.coroutine.frames

import coroutine.CompletionState
import coroutine.CoroutineBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

open class ContinuationDelegate(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<Any?>
) : CoroutineBase(context, initParentJob = true, active = true),
    CoroutineStackFrame {

    /**
     * Resumes the stored continuation without going through its interceptor, after
     * CompletionState.toResult converts the completion value.
     */
    override fun onCompletionInternal(value: Any?) {
        continuation.resumeWith(CompletionState.toResult(value, continuation))
    }

    final override fun isScopedCoroutine(): Boolean {
        return true
    }


    /**
     * Is null when the caller continuation does not implement CoroutineStackFrame, which ends the
     * frame chain here.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as? CoroutineStackFrame

    // Resumes the caller through its interceptor
    override fun resumeCancellableInternal(value: Any?) {
        val result = CompletionState.toResult(value, continuation)
        continuation.intercepted().resumeCancellableWith(result)
    }

}
