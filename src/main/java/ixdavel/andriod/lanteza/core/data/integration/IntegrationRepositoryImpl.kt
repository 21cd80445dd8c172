/*
 * Exposes integration records from IntegrationDAO as domain IntegrationItem values, mostly as
 * Flows that re-emit whenever the DAO emits. Provider types reach the DAO as enum ordinals and
 * service types as their type value. For the fuel card and telematics lists it pads the stored
 * rows with placeholder entities for expected provider ids that have no row, sorts by provider and
 * converts each entity to an item; telematics items also get a connection status and are filtered
 * to displayable providers. The suspend checks combine a DAO lookup with a vehicle fetched through
 * GetVehicleUseCase.
 */
package ixdavel.andriod.lanteza.core.data.integration

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ixdavel.andriod.lanteza.core.data.integration.model.INTEGRATION_PROVIDER_TYPES
import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationEntity
import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationServiceType
import ixdavel.andriod.lanteza.core.domain.integration.IntegrationRepository
import ixdavel.andriod.lanteza.core.domain.integration.model.INTEGRATION_STATUS
import ixdavel.andriod.lanteza.core.domain.integration.model.IntegrationItem
import ixdavel.andriod.lanteza.core.domain.integration.model.toIntegrationItem
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase
import app.format.DateTimeUtils.toArrayList

class IntegrationRepositoryImpl(
    private val context: Context,
    private val getVehicleUseCase: GetVehicleUseCase,
    private val integrationDAO: IntegrationDAO
) :
    IntegrationRepository {

    // Show telematics integrations in UI
    private val displayableProviders = listOf<Int>(1, 2, 3, 4, 6, 7, 8)


    /**
     * Provider ids checked in getTelematicsIntegrations; an item whose provider is not listed here
     * gets COMING_SOON instead of a connection status.
     */
    private val validProviders = listOf<Int>(1, 2, 3, 4, 6, 7, 8)

    /**
     * Emits null whenever the DAO emits null; otherwise the converted item is marked CONNECTED,
     * whatever status toIntegrationItem gave it.
     */
    override fun getActiveIntegration(providerType: INTEGRATION_PROVIDER_TYPES): Flow<IntegrationItem?> {
        return integrationDAO.getIntegrationsEnabled(providerType.ordinal).map {
            val item = it?.toIntegrationItem()
            item?.integrationStatus = INTEGRATION_STATUS.CONNECTED
            item
        }
    }

    override fun getFuelCardsIntegrations(): Flow<List<IntegrationItem?>?> {
        return integrationDAO.getIntegrations(INTEGRATION_PROVIDER_TYPES.FUEL_CARD.ordinal).map {
            // Provider ids from the DAO emission, taken before any placeholder is added, so the
            // checks below see only stored rows.
            val fuelCardProviders = it.map { it.provider }
            // A mutable copy lets placeholders be appended and sorted without changing the emitted
            // list.
            val integrationsList = toArrayList(it)
            // Add default entries for fuel card providers missing in local db
            if (fuelCardProviders.contains(1) == false) {
                integrationsList.add(
                    IntegrationEntity(2000L, 0L, 1, INTEGRATION_PROVIDER_TYPES.FUEL_CARD.ordinal, 0, 0, 1)
                )
            }
            if (fuelCardProviders.contains(2) == false) {
                integrationsList.add(
                    IntegrationEntity(5000L, 0L, 2, INTEGRATION_PROVIDER_TYPES.FUEL_CARD.ordinal, 0, 0, 1)
                )
            }
            // Sorting by provider gives a fixed order regardless of DAO row order or where
            // placeholders were appended; a single-element list is left as is.
            if (integrationsList.size > 1) {
                integrationsList.sortBy {
                    it.provider
                }
            }
            integrationsList.map {
                it.toIntegrationItem()
            }
        }
    }

    /**
     * Returns telematics integrations, pre-check if all integrations are available
     */
    override fun getTelematicsIntegrations(): Flow<List<IntegrationItem?>> {
        // Pads the list the same way as getFuelCardsIntegrations, but for provider ids 1, 2, 3, 4,
        // 6, 7 and 8, each with its own placeholder entity.
        return integrationDAO.getIntegrations(INTEGRATION_PROVIDER_TYPES.TELEMATICS.ordinal).map {
            val telematicsProviders = it.map { it.provider }
            val integrationsList = toArrayList(it)
            //Check if all providers are present and available in local db
            if (telematicsProviders.contains(1) == false) {
                integrationsList.add(
                    IntegrationEntity(2000L, 0L, 1, INTEGRATION_PROVIDER_TYPES.TELEMATICS.ordinal, 0, 0, 1)
                )
            }

            if (telematicsProviders.contains(2) == false) {
                integrationsList.add(
                    IntegrationEntity(3000L, 0L, 2, INTEGRATION_PROVIDER_TYPES.TELEMATICS.ordinal, 0, 0, 1)
                )
            }
            if (telematicsProviders.contains(3) == false) {
                integrationsList.add(
                    IntegrationEntity(4000L, 0L, 3, INTEGRATION_PROVIDER_TYPES.TELEMATICS.ordinal, 0, 0, 1)
                )
            }

            if (telematicsProviders.contains(4) == false) {
                integrationsList.add(
                    IntegrationEntity(5000L, 0L, 4, INTEGRATION_PROVIDER_TYPES.TELEMATICS.ordinal, 0, 0, 1)
                )
            }

            if (telematicsProviders.contains(6) == false) {
                integrationsList.add(
                    IntegrationEntity(7000L, 0L, 6, INTEGRATION_PROVIDER_TYPES.TELEMATICS.ordinal, 0, 0, 1)
                )
            }

            if (telematicsProviders.contains(7) == false) {
                integrationsList.add(
                    IntegrationEntity(8000L, 0L, 7, INTEGRATION_PROVIDER_TYPES.TELEMATICS.ordinal, 0, 0, 1)
                )
            }

            if (telematicsProviders.contains(8) == false) {
                integrationsList.add(
                    IntegrationEntity(9000L, 0L, 8, INTEGRATION_PROVIDER_TYPES.TELEMATICS.ordinal, 0, 0, 1)
                )
            }

            if (integrationsList.size > 1) {
                integrationsList.sortBy {
                    it.provider
                }
            }
            val listIntegrationItetm = integrationsList.map {
                val integrationItem = it.toIntegrationItem()
                val providerVal = it.provider
                // Status is decided against the stored provider list, not the padded one. With
                // stored rows for providers 3 and 5, the row for 3 becomes CONNECTED and the row
                // for 5 becomes COMING_SOON, since 5 is not in validProviders. A valid provider id
                // with no stored row gets NOT_CONNECTED.
                integrationItem.integrationStatus =
                    if (validProviders.contains(providerVal)) if (telematicsProviders.contains(
                            providerVal
                        )
                    ) {
                        INTEGRATION_STATUS.CONNECTED
                    } else INTEGRATION_STATUS.NOT_CONNECTED else INTEGRATION_STATUS.COMING_SOON
                integrationItem
            }

            //Filter out for displayable providers to display in UI
            listIntegrationItetm.filter {
                // Drops items whose provider is not in displayableProviders, so in the example
                // above the provider 5 item is removed before emission.
                displayableProviders.contains(it.provider)
            }

        }
    }

    override suspend fun hasProviderType(
        providerType: INTEGRATION_PROVIDER_TYPES,
        serviceType: IntegrationServiceType,
        vehId: String
    ): Boolean {
        // An empty vehicle id returns false before any DAO or vehicle lookup runs.
        if (vehId.isEmpty()) return false
        val providerEnabled =
            isProviderWithServiceEnabled(providerType, serviceType)
        // The vehicle is fetched even when providerEnabled is false; the result is true only when
        // the service is enabled and the vehicle's providerType1 is non-zero.
        val vehicle = getVehicleUseCase(vehId)
        return providerEnabled && vehicle.providerType1 != 0
    }

    /**
     * Emits true for each DAO emission that carries a row and false when the emission is null.
     */
    override fun isProviderEnabledFlow(providerType: INTEGRATION_PROVIDER_TYPES) =
        integrationDAO.hasProviderFlow(
            providerType = providerType.ordinal
        ).map {
            it != null
        }

    /**
     * A missing row yields false; an existing row counts only when serviceEnabled equals exactly
     * 1, so 0 or any other value gives false.
     */
    override suspend fun isProviderWithServiceEnabled(
        providerType: INTEGRATION_PROVIDER_TYPES,
        serviceType: IntegrationServiceType
    ) = integrationDAO.hasProviderForType(
        type = providerType.ordinal,
        serviceType = serviceType.type
    )?.let {
        it.serviceEnabled == 1
    } ?: false

    override fun isProviderWithServiceEnabledFlow(
        providerType: INTEGRATION_PROVIDER_TYPES,
        serviceType: IntegrationServiceType
    ) =
        integrationDAO.hasProviderForTypeFlow(
            type = providerType.ordinal,
            serviceType = serviceType.type
        ).map {
            // The safe call turns a null row into null == 1, which is false, matching the suspend
            // variant.
            it?.serviceEnabled == 1
        }

}
