/*
 * Appends the profile path suffix to each value before passing it on to the wrapped collector.
 */
package ixdavel.andriod.lanteza.core.data.user

import kotlinx.coroutines.flow.FlowCollector

class BaseUrlFlowCollector(private val collector: FlowCollector<String>) : FlowCollector<String> {
	override suspend fun emit(value: String) {
		collector.emit(
			value.plus("/user_xxx/profile/")
		)
	}
}
