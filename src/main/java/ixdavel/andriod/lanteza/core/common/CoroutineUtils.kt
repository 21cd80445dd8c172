package ixdavel.andriod.lanteza.core.common

import kotlin.coroutines.CoroutineContext
import y6.CoroutineScope
import y6.CoroutineStart
import y6.Deferred
import y6.Dispatchers
import y6.async

// The returned Deferred only starts once it is awaited or started explicitly
fun <T> CoroutineScope.lazyAPIAsync(
    context: CoroutineContext = Dispatchers.Default,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    // Runs on Dispatchers.Default unless the caller passes another context.
    return async(context, CoroutineStart.LAZY, block)
}
