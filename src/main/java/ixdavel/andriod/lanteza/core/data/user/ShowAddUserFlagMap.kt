/*
 * Turns a flow of lists into a Boolean flow that emits true whenever an upstream list holds at
 * most one element.
 */
package ixdavel.andriod.lanteza.core.data.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowAddUserFlagMap(val thisUnsafeTransform: Flow<List<Any?>>)  : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        thisUnsafeTransform.collect(ShowAddUserFlagMapCollector(collector))
    }
}
