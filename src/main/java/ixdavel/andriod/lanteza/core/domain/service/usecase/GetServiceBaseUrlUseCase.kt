/*
 * Suspends to read the base URL held by ServiceRepository and returns it unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.service.usecase

import ixdavel.andriod.lanteza.core.domain.service.ServiceRepository

class GetServiceBaseUrlUseCase(private val serviceRepository: ServiceRepository) {

    suspend operator fun invoke() = serviceRepository.getBaseUrl()
}
