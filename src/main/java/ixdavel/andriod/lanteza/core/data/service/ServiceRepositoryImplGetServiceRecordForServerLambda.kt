/*
 * Returns the raw DAO record for a service id, as a ServiceVehicleOrganisationRef, for sending to
 * the server.
 */
package ixdavel.andriod.lanteza.core.data.service

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceVehicleOrganisationRef

class ServiceRepositoryImplGetServiceRecordForServerLambda(
    private val repository: ServiceRepositoryImpl,
    private val serviceId: String
) :
    suspend (CoroutineScope) -> ServiceVehicleOrganisationRef {
    override suspend fun invoke(scope: CoroutineScope): ServiceVehicleOrganisationRef {
        // Unlike the display path, no seconds-to-milliseconds conversion is applied here.
        return repository.serviceDAO.getRecord(
            serviceId
        )
    }
}
