/*
 * Captures a handler and its item so a parameterless click callback can deliver that item when
 * fired.
 */
package app.service.serviceparts

import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem

internal class ServiceTaskClickAction(
    private val handler: (ServiceTaskListItem) -> Unit,
    private val item: ServiceTaskListItem,
) : () -> Unit {
    override fun invoke() {
        handler(item)
    }
}
