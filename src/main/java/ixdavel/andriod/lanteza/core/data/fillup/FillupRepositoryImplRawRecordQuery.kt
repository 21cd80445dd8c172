/*
 * Returns the stored fill-up record for one id directly from the DAO, with no mapping to a domain
 * item, and passes a null result through unchanged.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef

internal class FillupRepositoryImplRawRecordQuery(
    private val repository: FillupRepositoryImpl,
    private val fillupId: String
) {
    suspend operator fun invoke(scope: CoroutineScope): FillupEntityVehicleOrganisationRef? {
        return repository.fillUpDAO.getRecord(fillupId)
    }
}
