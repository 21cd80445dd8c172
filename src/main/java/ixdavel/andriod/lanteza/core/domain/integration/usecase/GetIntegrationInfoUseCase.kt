/*
 * Exposes integration lookups from IntegrationRepository without changing them: fuel card and
 * telematics integration lists as flows, and the active integration for a given provider type.
 */
package ixdavel.andriod.lanteza.core.domain.integration.usecase

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.integration.model.INTEGRATION_PROVIDER_TYPES
import ixdavel.andriod.lanteza.core.domain.integration.IntegrationRepository
import ixdavel.andriod.lanteza.core.domain.integration.model.IntegrationItem

class GetIntegrationInfoUseCase (
    private val integrationRepository: IntegrationRepository
) {

    /**
     * Both the outer list and its items are nullable here, while the telematics flow always emits
     * a non-null list, so collectors of this flow must handle a null list as well as null entries.
     */
    fun getFuelCardsIntegration(): Flow<List<IntegrationItem?>?> {
        return integrationRepository.getFuelCardsIntegrations()
    }

    fun getTelematicsIntegration(): Flow<List<IntegrationItem?>> {
        return integrationRepository.getTelematicsIntegrations()
    }

    // Get active integrations
    fun getActiveIntegration(providerType: INTEGRATION_PROVIDER_TYPES) =
        integrationRepository.getActiveIntegration(providerType)
}
