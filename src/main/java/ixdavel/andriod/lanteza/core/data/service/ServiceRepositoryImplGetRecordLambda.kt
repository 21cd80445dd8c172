/*
 * Loads one service record, resolves its task details to task entries, builds the domain
 * ServiceItem and converts its service date to milliseconds.
 */
package ixdavel.andriod.lanteza.core.data.service

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem
import ixdavel.andriod.lanteza.core.domain.service.model.toServiceItem

class ServiceRepositoryImplGetRecordLambda(
    private val repository: ServiceRepositoryImpl,
    private val serviceId: String
) :
    suspend (CoroutineScope) -> ServiceItem {
    override suspend fun invoke(scope: CoroutineScope): ServiceItem {
        val record = repository.serviceDAO.getRecord(
            serviceId
        )
        return record
            .toServiceItem(repository.serviceTaskDAO.getAllInTaskIds(record.serviceTaskDetails.map {
                it.serviceTaskDetails.serviceTaskId
            })).let {
                // Stored in seconds, exposed in milliseconds.
                it.serviceDate = it.serviceDate * 1000
                // A stored 90 becomes 90000; the item is mutated in place and then returned.
                return@let it
            }
    }
}
