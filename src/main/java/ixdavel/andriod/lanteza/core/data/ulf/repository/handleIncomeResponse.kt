/*
 * Saves a page of income rows through the trip DAO, adds its size to the caller's shared counter,
 * and refreshes the sync time only for a non-empty page.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import ixdavel.andriod.lanteza.core.data.trip.model.IncomeEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * ====================== SAVE METHODS =========================
 *  Low-level operations to save the response into the database.
 */
private suspend fun handleIncomeResponse(
    response: ULFResponse<IncomeEntity>,
    recordsSize: Ref.IntRef,
    repository: CommonULFRepositoryImpl,
    lastSyncTime: SyncTimeEntity
) {
    recordsSize.element += response.data.size
    repository.tripDAO.insertAllIncome(response.data)
    // An empty page leaves the previous sync time untouched.
    if (response.data.isNotEmpty()) {
        lastSyncTime.lastUpdatedTime = System.currentTimeMillis() / 1000
        repository.syncDAO.updateTime(lastSyncTime)
    }
}
