/*
 * Answers whether an integration provider is enabled by passing each query straight to
 * IntegrationRepository. The provider-and-service check comes as both a suspend call, for a
 * one-off answer, and a Flow that collectors can watch for changes.
 */
package ixdavel.andriod.lanteza.core.domain.integration.usecase

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.integration.model.INTEGRATION_PROVIDER_TYPES
import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationServiceType
import ixdavel.andriod.lanteza.core.domain.integration.IntegrationRepository

class IntegrationProviderAndTypeUseCase (
    private val integrationRepository: IntegrationRepository
){

    /**
     * Calling the use case directly checks a provider and service type for one vehicle id; it is
     * the only query in this class scoped to a vehicle.
     */
    operator suspend fun invoke(
        providerType: INTEGRATION_PROVIDER_TYPES,
        serviceType: IntegrationServiceType,
        vehId: String
    ): Boolean {
        return integrationRepository.hasProviderType(providerType, serviceType, vehId)
    }

    /**
     * Checks the provider alone, with no service type, and is offered only as a Flow.
     */
    fun isProviderEnabledFlow(providerType: INTEGRATION_PROVIDER_TYPES): Flow<Boolean> {
        return integrationRepository.isProviderEnabledFlow(providerType)
    }

    suspend fun isProviderWithServiceEnabled(
        providerType: INTEGRATION_PROVIDER_TYPES,
        serviceType: IntegrationServiceType
    ): Boolean {
        return integrationRepository.isProviderWithServiceEnabled(providerType, serviceType)
    }

    fun isProviderWithServiceEnabledFlow(
        providerType: INTEGRATION_PROVIDER_TYPES,
        serviceType: IntegrationServiceType
    ): Flow<Boolean> {
        return integrationRepository.isProviderWithServiceEnabledFlow(providerType, serviceType)
    }
}
