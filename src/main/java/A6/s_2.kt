/*
 * Builds a producer coroutine and lets its block wait until it is resumed. b turns the capacity
 * and overflow policy into a channel object through j_2.b, merges this scope with the given
 * context, wraps both in t_2, attaches any completion callback, then starts the block on it and
 * returns it; c calls b with suspend overflow, default start and no callback. awaitClose suspends
 * its caller and runs the cleanup block on every exit path.
 */
@file:JvmName("s_2")

package A6

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import y6.B0_2
import y6.I_2
import y6.O_2
import y6.Q_2
import y6.p_2

suspend fun <E> u_2<E>.awaitClose(block: () -> Unit) {
    // The check compares by identity, so a call from any other context element throws
    // IllegalStateException.
    if (coroutineContext[B0_2] !== this) error("awaitClose() can only be invoked from the producer context")
    try {
        // Suspends until the channel gets closed
        suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
            val cont = p_2<Unit>(uCont.intercepted(), 1)
            cont.D()
            g { cont.resume(Unit) }
            cont.v()
        }
    } catch (e: Throwable) {
        // Cleanup also runs when the suspension ends with an exception, and that exception is then
        // rethrown.
        block()
        throw e
    }
    block()
}

public fun <E> O_2.b(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: a_2 = a_2.SUSPEND,
    start: Q_2 = Q_2.DEFAULT,
    onCompletion: ((cause: Throwable?) -> Unit)? = null,
    block: suspend u_2<E>.() -> Unit
): w_2<E> {
    val channel = j_2.b<E>(capacity, onBufferOverflow)
    val newContext = I_2.k(this, context)
    val coroutine = t_2(newContext, channel)
    onCompletion?.let { coroutine.invokeOnCompletion(it) }
    coroutine.Q0(start, coroutine, block)
    return coroutine
}

public fun <E> O_2.c(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    block: suspend u_2<E>.() -> Unit,
): w_2<E> = b(context, capacity, a_2.SUSPEND, Q_2.DEFAULT, null, block)
