/*
 * Forwards a ServiceItem to ServiceRepository.deleteRecord as a plain, non-suspend call and
 * returns whatever that returns.
 */
package ixdavel.andriod.lanteza.core.domain.service.usecase

import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem

class DeleteServiceUseCase(private val serviceRepository: ServiceRepository) {

    operator fun invoke(
        serviceItem: ServiceItem
    ) = serviceRepository.deleteRecord(serviceItem)
}
