/*
 * Declares the storage contract for SEM records. It offers paged list reads with optional group or
 * vehicle scope, a non-suspending validateRecord, and add, edit and delete. It also provides
 * previous and next record lookups, sending a record to the server by id and operation, and
 * today's and the previous day's prompt queries.
 */
package ixdavel.andriod.lanteza.core.domain.sem

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMEntityVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMItem
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMPrompt
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

interface SEMRepository {
    /**
     * forOperator defaults to false in every getPage overload, so callers that omit it query with
     * false.
     */
    suspend fun getPage(
        limit: Int,
        offset: Int,
        forOperator: Boolean = false
    ): List<SEMListItem>

    /**
     * forOperator has a default but comes before groupListItem, so a caller relying on that
     * default must pass groupListItem by name. The vehicle overload has the same rule.
     */
    suspend fun getPage(
        limit: Int,
        offset: Int,
        forOperator: Boolean = false,
        groupListItem: GroupListItem
    ): List<SEMListItem>

    suspend fun getPage(
        limit: Int,
        offset: Int,
        forOperator: Boolean = false,
        vehicleListItem: VehicleListItem
    ): List<SEMListItem>

    /**
     * Because validateRecord is not suspending, it returns its RepoEvent directly rather than
     * through a Flow.
     */
    fun validateRecord(semItem: SEMItem): RepoEvent

    //requires network
    suspend fun sendRecordToServer(
        token: String,
        semId: String,
        operation: SyncOperation
    ): SyncResult

    /**
     * Add, edit and delete are not suspend functions; each returns its RepoEvent wrapped in Flow.
     */
    fun addRecord(semItem: SEMItem): Flow<RepoEvent>

    /**
     * Both neighbour lookups are nullable, so callers must handle the case where there is no
     * earlier or later record.
     */
    suspend fun getPreviousRecordBeforeSem(semItem: SEMItem): SEMItem?

    suspend fun getNextRecordAfterSem(semItem: SEMItem): SEMItem?

    fun editRecord(semItem: SEMItem): Flow<RepoEvent>

    fun deleteRecord(semItem: SEMItem): Flow<RepoEvent>

    /**
     * getRecord gives the domain item, and getRecordForServer gives the
     * SEMEntityVehicleOrganisationRef form. Both may return null for an unknown id.
     */
    suspend fun getRecord(semId: String): SEMItem?

    suspend fun getRecordForServer(semId: String): SEMEntityVehicleOrganisationRef?

    //prompt
    suspend fun getTodayRecordForPrompt(): SEMListItem?

    suspend fun showDailyMileage(): SEMPrompt

    /**
     * The prompt lookups may return null; observeTodayRecord gives an Flow of a nullable item
     * instead.
     */
    suspend fun getPreviousDayRecord(): SEMListItem?

    fun observeTodayRecord(): Flow<SEMListItem?>

    /**
     * Scoped to one vehicle id, and its Flow may carry null.
     */
    suspend fun getRecentForDashboard(vehId: String): Flow<List<SEMListItem>>

    /**
     * TAG is a compile-time constant holding the interface name.
     */
    companion object {
        const val TAG = "SEMRepository"
    }
}
