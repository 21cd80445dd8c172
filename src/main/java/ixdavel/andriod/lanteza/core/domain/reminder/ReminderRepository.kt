/*
 * Declares the data contract for two kinds of reminders, expense and service. Reads suspend and
 * return a whole record by id, a page sliced by limit and offset with a sort filter and search
 * string, or a list of due reminders. Writes go through add, edit and delete calls for each kind,
 * and two sync calls push records to the server under a token.
 */
package ixdavel.andriod.lanteza.core.domain.reminder

import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.common.pagingHelper.ReminderSortFilter
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderExpenseListItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceItem
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceListItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

interface ReminderRepository {

    /**
     * Pushes one reminder, picked by id, to the server with the given token and sync operation,
     * and reports the outcome as a SyncResult.
     */
    suspend fun sendRecordToServer(token:String,reminderId:String,operation: SyncOperation) : SyncResult

    /**
     * Batch form of sendRecordToServer, where the reminders arrive already packed into one String
     * rather than as a list.
     */
    suspend fun sendMultipleRecordToServer(token:String,reminderEntities:String) : SyncResult

    /**
     * Add, edit and delete calls are not suspending and return an Flow of RepoEvent; the reads
     * below suspend instead.
     */
    fun addExpenseReminder(reminder: ReminderExpenseItem):Flow<RepoEvent>

    /**
     * Unfiltered expense page; the two overloads below take the same paging, sort and search
     * arguments plus a vehicle or a group to narrow by.
     */
    suspend fun getPageRenewal(limit: Int, offset: Int,
                               remindersSort: ReminderSortFilter,
                               searchQuery: String): List<ReminderExpenseListItem>

    suspend fun getPageRenewal(limit: Int, offset: Int,
                               remindersSort: ReminderSortFilter,
                               vehicleListItem:VehicleListItem,
                               searchQuery: String): List<ReminderExpenseListItem>

    suspend fun getPageRenewal(limit: Int, offset: Int,
                               remindersSort: ReminderSortFilter,
                               groupListItem:GroupListItem,
                               searchQuery: String): List<ReminderExpenseListItem>

    fun addServiceReminder(reminder: ReminderServiceItem):Flow<RepoEvent>

    /**
     * These service-page overloads mirror the expense ones but yield ReminderServiceListItem.
     */
    suspend fun getPageService(limit: Int, offset: Int,
                               remindersSort: ReminderSortFilter,
                               searchQuery: String): List<ReminderServiceListItem>

    suspend fun getPageService(limit: Int, offset: Int,
                               remindersSort: ReminderSortFilter,
                               groupListItem:GroupListItem,
                               searchQuery: String): List<ReminderServiceListItem>

    suspend fun getPageService(limit: Int, offset: Int,
                               remindersSort: ReminderSortFilter,
                               vehicleListItem:VehicleListItem,
                               searchQuery: String): List<ReminderServiceListItem>

    suspend fun getExpenseRecord(reminderId:String): ReminderExpenseItem

    /**
     * Expense and service due lists share one result type,
     * ReminderServiceExpenseVehicleOrganisationRef.
     */
    suspend fun getDueExpenseReminders():List<ReminderServiceExpenseVehicleOrganisationRef>

    suspend fun getServiceRecord(reminderId:String): ReminderServiceItem

    suspend fun getDueServiceReminders():List<ReminderServiceExpenseVehicleOrganisationRef>

    fun editServiceReminder(reminder: ReminderServiceItem):Flow<RepoEvent>

    fun editExpenseReminder(reminder: ReminderExpenseItem):Flow<RepoEvent>

    fun deleteServiceReminder(reminder: ReminderServiceItem):Flow<RepoEvent>

    fun deleteExpenseReminder(reminder: ReminderExpenseItem):Flow<RepoEvent>

    /**
     * Both odometer calls take a reading, a Long date and a vehicle id and return nothing, so any
     * effect lies inside the implementation.
     */
    suspend fun showOdoServiceReminder(recordOdo: BigDecimal, recordDate: Long, recordVehId: String )

    suspend fun showOdoExpenseReminder(recordOdo: BigDecimal, recordDate: Long, recordVehId: String )

    companion object {
        const val TAG = "ReminderRepository"
    }
}
