/*
 * Declares the data operations for fill-up records. Records can be read as LiveData, as a
 * dashboard Flow or as limit/offset pages (all, per vehicle or per group), or fetched one at a
 * time in display or raw form. Records can also be added, edited, deleted and validated, and one
 * record can be sent to a server with a token and a sync operation.
 */
package ixdavel.andriod.lanteza.core.domain.fillup

import kotlinx.coroutines.flow.Flow

import androidx.lifecycle.LiveData

import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

interface FillupRepository {
    fun getAll(): LiveData<List<FillUpEntity?>?>
    /**
     * The three getPage overloads take the same limit/offset window and differ only in the filter
     * applied, matching the three cases FillUpPagingSource chooses among.
     */
    suspend fun getPage(limit: Int, offset: Int): List<FillUpListItem>
    suspend fun getPage(
        limit: Int,
        offset: Int,
        vehicleListItem: VehicleListItem
    ): List<FillUpListItem>

    suspend fun getPage(
        limit: Int,
        offset: Int,
        groupListItem: GroupListItem
    ): List<FillUpListItem>

    /**
     * Unlike getRecord, this returns a non-null type, so a missing id cannot be reported as null
     * here.
     */
    suspend fun getRawRecord(fillupId: String): FillupEntityVehicleOrganisationRef

    suspend fun getRecord(fillupId: String): FillUpItem?
    suspend fun getRecentForDashboard(vehId: String): Flow<List<FillUpListItem>>
    /**
     * Add, edit and delete are not suspend functions; each reports its outcome through a Flow of
     * RepoEvent.
     */
    fun addRecord(fillUpItem: FillUpItem): Flow<RepoEvent>
    fun addRecordForTrip(fillUpItem: FillUpItem, tripId: String): Flow<RepoEvent>
    fun editRecord(fillUpItem: FillUpItem): Flow<RepoEvent>
    fun deleteRecord(fillUpItem: FillUpItem): Flow<RepoEvent>
    /**
     * Validation is synchronous rather than a Flow, so the caller gets a single RepoEvent at once.
     */
    fun validateRecord(fillUpItem: FillUpItem): RepoEvent
    suspend fun getBaseUrl(): kotlinx.coroutines.flow.Flow<String?>
    /**
     * This is nullable, unlike getRawRecord, so preparing a server copy can yield null for an
     * unknown id.
     */
    suspend fun getRecordForServer(fillUpId: String): FillupEntityVehicleOrganisationRef?
    suspend fun getPreviousFillUp(vehicleId: String): FillUpItem?
    suspend fun sendRecordToServer(
        token: String,
        fillUpId: String,
        operation: SyncOperation
    ): SyncResult

    companion object {
        const val TAG: String = "FillupRepository"
    }
}
