/*
 * Builds an IncomeRequest from an income entity, copying each of its fields into the matching
 * request property.
 */
package ixdavel.andriod.lanteza.core.data.trip.request

import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeEntityVehicleOrganisationRef

/**
 * ADD maps to operation "create" and any other SyncOperation to "update". Email is left blank, and
 * the constructor defaults supply the query string and the sync version.
 */
fun IncomeEntityVehicleOrganisationRef.toIncomeRequest(syncOperation: SyncOperation) = IncomeRequest(
    email = "",
    operation = if (syncOperation == SyncOperation.ADD) "create" else "update",
    billedTo = entity.billedTo,
    incomeId = entity.incomeId,
    insertIncomeAmount = entity.amount,
    insertIncomeDate = entity.incomeDate,
    insertIncomeDesc = entity.incomeDesc,
    insertIncomeUser = entity.userId,
    insertIncomeVehicle = entity.vehId,
    invoiceNumber = entity.invoiceNumber,
    paidUnpaid = entity.paid,
    mAction = entity.mAction,
)
