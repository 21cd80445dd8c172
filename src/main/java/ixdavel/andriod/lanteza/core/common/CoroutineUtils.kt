package ixdavel.andriod.lanteza.core.common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

// The returned Deferred only starts once it is awaited or started explicitly
fun <T> CoroutineScope.lazyAPIAsync(
    context: CoroutineContext = Dispatchers.Default,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    // Runs on Dispatchers.Default unless the caller passes another context.
    return async(context, CoroutineStart.LAZY, block)
}
