/*
 * Declares the expense data contract used by the domain layer. Add, edit and delete calls for
 * records and tasks return a Flow of RepoEvent. Paged reads take a limit, an offset and a search
 * query, and can be scoped to a vehicle or a group. Single items are pushed to the server with a
 * token and a SyncOperation.
 */
package ixdavel.andriod.lanteza.core.domain.expense

import kotlinx.coroutines.flow.Flow

import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseListItem
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseTaskItem
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

interface ExpenseRepository {

    /**
     * The result is a Flow, so an implementation can emit more than one RepoEvent per call.
     */
    fun addRecord(expenseItem: ExpenseItem): Flow<RepoEvent>

    /**
     * This works like addRecord but also takes the id of the trip the record belongs to.
     */
    fun addRecordForTrip(
        expenseItem: ExpenseItem,
        tripId: String,
    ): Flow<RepoEvent>


    /**
     * The plain and vehicle overloads may return null, while the group overload always returns a
     * list.
     */
    suspend fun getPage(limit: Int, offset: Int, searchQuery: String): List<ExpenseListItem>?

    suspend fun getPage(limit: Int, offset: Int, vehicleListItem: VehicleListItem, searchQuery: String): List<ExpenseListItem>?

    suspend fun getPage(limit: Int, offset: Int, groupListItem: GroupListItem, searchQuery: String): List<ExpenseListItem>

    /**
     * Returns null when no record matches the id.
     */
    suspend fun getRecord(expenseId: String): ExpenseItem?

    fun validateRecord(expenseItem: ExpenseItem): RepoEvent

    fun editRecord(expenseItem: ExpenseItem): Flow<RepoEvent>

    fun deleteRecord(expenseItem: ExpenseItem): Flow<RepoEvent>

    /**
     * Task writes take the data-layer entity, while record writes take the domain ExpenseItem.
     */
    fun addExpenseTask(expenseTaskEntity: ExpenseTaskEntity): Flow<RepoEvent>
    fun editExpenseTask(expenseTaskEntity: ExpenseTaskEntity): Flow<RepoEvent>
    fun deleteExpenseTask(expenseTaskEntity: ExpenseTaskEntity): Flow<RepoEvent>
    suspend fun getExpenseTasksForVehicle(vehicleId: String): List<ExpenseTaskItem>
    /**
     * This overload adds a search query to the per-vehicle task lookup.
     */
    suspend fun getExpenseTasksForVehicle(vehicleId: String, searchQuery: String): List<ExpenseTaskItem>
    /**
     * This is a suspend call that returns a Flow, and the Flow's value may be null.
     */
    suspend fun getBaseUrl(): Flow<String?>

    /** Push a single expense record to the server. Returns the operation result. */
    suspend fun sendExpenseRecordToServer(token: String, expenseId: String, operation: SyncOperation): SyncResult

    /** Push a single expense task to the server. Returns the operation result. */
    suspend fun sendExpenseTaskToServer(token: String, expenseTaskId: String, operation: SyncOperation): SyncResult

    companion object {
        /**
         * A fixed tag string shared through the companion object.
         */
        const val TAG = "ExpenseRepository"
    }
}
