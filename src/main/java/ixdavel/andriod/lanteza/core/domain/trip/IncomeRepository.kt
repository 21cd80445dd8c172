/*
 * Declares storage, validation and server sync for income items tied to trips, with each change
 * reported as a flow of repository events.
 */
package ixdavel.andriod.lanteza.core.domain.trip

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.trip.model.IncomeItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

interface IncomeRepository {

    fun addRecord(incomeItem: IncomeItem, tripId: String): Flow<RepoEvent>

    /**
     * The result type is non-null, unlike TripRepository.getRecord.
     */
    suspend fun getRecord(incomeId: String): IncomeItem

    fun editRecord(incomeItem: IncomeItem): Flow<RepoEvent>

    fun deleteRecord(incomeItem: IncomeItem): Flow<RepoEvent>

    suspend fun sendRecordToServer(
        token: String,
        incomeId: String,
        operation: SyncOperation
    ): SyncResult

    /**
     * Returns one event directly rather than a flow, so a check needs no collection.
     */
    fun validateRecord(
        incomeItem: IncomeItem,
    ): RepoEvent

    companion object{
        const val TAG =  "IncomeRepository"
    }

}
