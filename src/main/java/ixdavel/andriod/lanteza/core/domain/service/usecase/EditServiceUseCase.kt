/*
 * Forwards an edited ServiceItem to ServiceRepository.editRecord without suspending and returns
 * the repository's result as is.
 */
package ixdavel.andriod.lanteza.core.domain.service.usecase

import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem

class EditServiceUseCase(private val serviceRepository: ServiceRepository) {

    operator fun invoke(
        serviceItem: ServiceItem
    ) = serviceRepository.editRecord(serviceItem)
}
