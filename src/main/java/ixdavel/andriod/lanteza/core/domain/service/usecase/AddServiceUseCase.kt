/*
 * Forwards a ServiceItem to one of two repository inserts and returns the result unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.service.usecase

import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem

class AddServiceUseCase(private val serviceRepository: ServiceRepository) {

    operator fun invoke(
        serviceItem: ServiceItem
    ) = serviceRepository.addRecord(serviceItem)

    /**
     * Calls addRecordForIssue instead of addRecord; the item is passed as is.
     */
    fun addServiceForIssue(
        serviceItem: ServiceItem
    ) = serviceRepository.addRecordForIssue(serviceItem)
}
