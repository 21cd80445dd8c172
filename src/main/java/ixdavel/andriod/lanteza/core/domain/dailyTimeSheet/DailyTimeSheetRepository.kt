/*
 * Declares the contract for daily timesheet storage and server sync: saving and deleting records
 * as flows, fetching today's sheet for a vehicle, reading the prompt flag and base URL, and
 * sending one sheet by id.
 */
package ixdavel.andriod.lanteza.core.domain.dailyTimeSheet

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.data.dailyTimeSheet.model.DTSEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

interface DailyTimeSheetRepository {
    suspend fun addRecord(dtsEntity: DTSEntity, isModified: Boolean): Flow<Any>
    suspend fun deleteRecord(dtsEntity: DTSEntity): Flow<Any>
    suspend fun getTodayTimeSheet(vehId: String): DTSEntity?
    suspend fun showTimeSheetPrompt(): Boolean
    suspend fun getBaseUrl(): Flow<String>
    /**
     * Sends a timesheet to the server.
     */
    suspend fun sendToServer(
        token: String,
        timeSheetId: String,
        operation: SyncOperation
    ): SyncResult
}
