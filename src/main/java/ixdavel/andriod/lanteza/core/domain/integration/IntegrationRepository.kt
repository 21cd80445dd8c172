/*
 * Declares lookups over stored integrations, keyed by provider type; some checks are narrowed
 * further by service type or by vehicle id. The provider-with-service check comes in two forms: a
 * Flow to observe and a suspend function for a single answer.
 */
package ixdavel.andriod.lanteza.core.domain.integration

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.data.integration.model.INTEGRATION_PROVIDER_TYPES
import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationServiceType
import ixdavel.andriod.lanteza.core.domain.integration.model.IntegrationItem

interface IntegrationRepository {
    fun getActiveIntegration(providerType: INTEGRATION_PROVIDER_TYPES): Flow<IntegrationItem?>
    fun getTelematicsIntegrations(): Flow<List<IntegrationItem?>>
    /**
     * Unlike the telematics stream, the outer list here may itself be null, so collectors must
     * handle both the list and its items being null.
     */
    fun getFuelCardsIntegrations(): Flow<List<IntegrationItem?>?>
    fun isProviderEnabledFlow(providerType: INTEGRATION_PROVIDER_TYPES): Flow<Boolean>
    suspend fun isProviderWithServiceEnabled(providerType: INTEGRATION_PROVIDER_TYPES, serviceType : IntegrationServiceType) : Boolean
    fun isProviderWithServiceEnabledFlow(providerType: INTEGRATION_PROVIDER_TYPES, serviceType : IntegrationServiceType) : Flow<Boolean>
    suspend fun hasProviderType(providerType: INTEGRATION_PROVIDER_TYPES, serviceType : IntegrationServiceType, vehId : String) : Boolean
}
