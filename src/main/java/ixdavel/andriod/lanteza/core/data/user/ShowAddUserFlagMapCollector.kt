/*
 * Forwards each received list to the wrapped collector as true when its size is zero or one,
 * otherwise false.
 */
package ixdavel.andriod.lanteza.core.data.user

import kotlinx.coroutines.flow.FlowCollector

class ShowAddUserFlagMapCollector<T>(val thisUnsafeFlow: FlowCollector<Boolean>):FlowCollector<T> {

    override suspend fun emit(value: T) {
        thisUnsafeFlow.emit((value as List<*>).size <=1)
    }
}
