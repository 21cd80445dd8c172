/*
 * Loads a record by id for sending; the non-null assertion throws if no record exists.
 */
package ixdavel.andriod.lanteza.core.data.sem

import ixdavel.andriod.lanteza.core.domain.sem.model.SEMEntityVehicleOrganisationRef

internal suspend fun SEMRepositoryImpl.getRecordForServer(semId: String): SEMEntityVehicleOrganisationRef {
    return semdao.getRecord(semId)!!
}
