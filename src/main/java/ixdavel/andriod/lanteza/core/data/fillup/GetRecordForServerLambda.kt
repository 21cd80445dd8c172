/*
 * Loads the fill-up record with its vehicle and organisation references straight from the DAO,
 * without conversion.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef

internal suspend fun FillupRepositoryImpl.getRecordForServerLambda(fillUpId: String): FillupEntityVehicleOrganisationRef {
    return fillUpDAO.getRecord(fillUpId)
}
