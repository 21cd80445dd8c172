/*
 * Wraps a String flow so each upstream value passes through BaseUrlFlowCollector, which appends
 * the profile path before re-emitting it.
 */
package ixdavel.andriod.lanteza.core.data.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BaseUrlFlow(private val source: Flow<String>) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		source.collect {
			BaseUrlFlowCollector(collector).emit(it)
		}
	}
}
