/*
 * Binds one ServiceTaskListItem to a handler, giving a no-argument callback that passes that item
 * when invoked.
 */
package app.service.serviceparts

import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskListItem

internal class ServiceTaskActionCallback(
    private val handler: (ServiceTaskListItem) -> Unit,
    private val item: ServiceTaskListItem,
) : () -> Unit {
    override fun invoke() {
        handler(item)
    }
}
