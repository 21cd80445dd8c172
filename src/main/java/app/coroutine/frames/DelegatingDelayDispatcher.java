/*
 * Adds delay support to any coroutine dispatcher by splitting the work between two targets.
 * Dispatch, yield dispatch and the dispatch-needed check go straight to the wrapped dispatcher.
 * Delayed resumption and timeouts go to a Delay chosen once in the constructor. That Delay is the
 * wrapped dispatcher itself when it implements the interface, and otherwise the library's default
 * delay. toString reports only the description string given at construction.
 */
package app.coroutine.frames;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

public final class DelegatingDelayDispatcher extends CoroutineDispatcher implements Delay {
    /**
     * Set once in the constructor and never null, because the fallback below always supplies a
     * value.
     */
    private final Delay delay;
    private final CoroutineDispatcher dispatcher;
    private final String description;

    public DelegatingDelayDispatcher(CoroutineDispatcher dispatcher, String description) {
        Delay delay;
        // A dispatcher that already implements Delay keeps its own timer handling, and the wrapper
        // routes delays back to that same object.
        if (dispatcher instanceof Delay) {
            delay = (Delay) dispatcher;
        } else {
            delay = null;
        }
        // Falls back to the default delay when the wrapped dispatcher cannot schedule delays itself
        this.delay = delay == null ? kotlinx.coroutines.DefaultExecutorKt.getDefaultDelay() : delay;
        this.dispatcher = dispatcher;
        this.description = description;
    }

    @Override // kotlinx.coroutines.Delay
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        // Only the scheduling goes through the chosen Delay, which may be a different object from
        // the dispatcher that runs the blocks.
        this.delay.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public void dispatch(CoroutineContext context, Runnable block) {
        // Plain forwarding: this wrapper keeps no queue, so ordering and threading are exactly
        // those of the wrapped dispatcher.
        this.dispatcher.dispatch(context, block);
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public void dispatchYield(CoroutineContext context, Runnable block) {
        this.dispatcher.dispatchYield(context, block);
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public boolean isDispatchNeeded(CoroutineContext context) {
        // When the wrapped dispatcher answers false, callers run blocks inline just as they would
        // without the wrapper.
        return this.dispatcher.isDispatchNeeded(context);
    }

    @Override // kotlinx.coroutines.Delay
    public DisposableHandle invokeOnTimeout(long timeoutMillis, Runnable block, CoroutineContext context) {
        // The returned handle belongs to the chosen Delay, so disposing it acts on that Delay's
        // timeout.
        return this.delay.invokeOnTimeout(timeoutMillis, block, context);
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public String toString() {
        // Reports the caller-supplied description, not the wrapped dispatcher's own toString.
        return this.description;
    }
}
