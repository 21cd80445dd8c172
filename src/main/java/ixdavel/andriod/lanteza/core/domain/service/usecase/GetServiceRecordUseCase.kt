/*
 * Looks up one service record by id through the repository, suspending while it does.
 */
package ixdavel.andriod.lanteza.core.domain.service.usecase

import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem

class GetServiceRecordUseCase(private val serviceRepository: ServiceRepository) {

    /**
     * A null from the repository passes straight through, so callers must handle a missing record.
     */
    suspend operator fun invoke(
        serviceId: String
    ): ServiceItem? {
        return serviceRepository.getRecord(serviceId = serviceId)
    }
}
