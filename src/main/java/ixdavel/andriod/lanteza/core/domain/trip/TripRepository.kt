/*
 * Declares trip storage: adding, editing, ending and deleting as flows of repository events, paged
 * and filtered reads, dashboard and ongoing-trip observers, links to fill-ups and expenses, and
 * server sync.
 */
package ixdavel.andriod.lanteza.core.domain.trip

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.trip.TripDBAction
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem
import ixdavel.andriod.lanteza.core.domain.trip.model.TripListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

interface TripRepository {

    fun addRecord(tripItem: TripItem): Flow<RepoEvent>

    suspend fun getRecord(tripId: String): TripItem?

    suspend fun getRecentForDashboard(vehId: String): Flow<List<TripListItem>>

    /**
     * Not suspend, so the flow can be obtained outside a coroutine and collected later.
     */
    fun getOnGoingTrip(): Flow<TripListItem?>

    fun editRecord(tripItem: TripItem): Flow<RepoEvent>

    suspend fun getBaseUrl(): Flow<String>

    /**
     * Six getPage overloads cover every mix of no filter, a vehicle or a group, with or without a
     * status list; each takes limit and offset first.
     */
    suspend fun getPage(limit: Int, offset: Int): List<TripListItem>

    suspend fun getPage(limit: Int, offset: Int, vehicleListItem: VehicleListItem): List<TripListItem>

    suspend fun getPage(limit: Int, offset: Int, statusList: List<Int>): List<TripListItem>

    suspend fun getPage(limit: Int, offset: Int, vehicleListItem: VehicleListItem, statusList: List<Int>): List<TripListItem>

    suspend fun getPage(limit: Int, offset: Int, groupListItem: GroupListItem): List<TripListItem>

    suspend fun getPage(limit: Int, offset: Int, groupListItem: GroupListItem, statusList: List<Int>): List<TripListItem>

    fun deleteRecord(tripItem: TripItem): Flow<RepoEvent>

    fun endTrip(tripItem: TripItem): Flow<RepoEvent>

    /**
     * Receives the intended TripDBAction alongside the item and returns a single event rather than
     * a flow.
     */
    fun validateRecord(
        tripItem: TripItem,
        tripDBAction: TripDBAction
    ): RepoEvent

    suspend fun isTripFillUp(
        fillUpId: String
    ): Boolean

    suspend fun isTripExpense(
        expenseId: String
    ): Boolean

    suspend fun sendRecordToServer(
        token: String, tripId: String,
        operation: SyncOperation
    ): SyncResult

    /**
     * Returns a non-null TripItem for a vehicle id and a current time given as a Long.
     */
    suspend fun checkForScheduledTripsInTimeRange(vehId: String, currentTime: Long): TripItem

    companion object{
        const val TAG =  "TripRepository"
    }
}
