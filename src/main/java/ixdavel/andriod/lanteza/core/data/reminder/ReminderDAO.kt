/*
 * Room DAO for reminders, which live in the Reminder table and are linked to service tasks through
 * ReminderService and to expense tasks through ReminderExpense. Rows are written through insert,
 * update and insertAll, and deleted by linked task or by vehicle. Most reads return
 * ReminderServiceExpenseVehicleOrganisationRef relation objects and carry @Transaction, so Room
 * loads each parent row and its related rows inside one transaction. All methods share only the
 * database, so no call order is required apart from inserting a reminder before reading or
 * updating it.
 */
package ixdavel.andriod.lanteza.core.data.reminder

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef

/**
 * Room generates the implementation, and each method runs its SQL against the same database
 * instance.
 */
@Dao
interface ReminderDAO {

    /**
     * A row whose primary key already exists is overwritten instead of raising a constraint error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(reminderEntity: ReminderEntity)

    /**
     * Rows are matched by primary key, and an entity with no stored match changes nothing.
     */
    @Update
    fun update(reminderEntity: ReminderEntity)

    /**
     * Reminders are found through their ReminderService link rows, but only rows in Reminder are
     * deleted by this statement.
     */
    @Transaction
    @Query("DELETE from Reminder WHERE id in (SELECT reminderId from ReminderService WHERE serviceTaskId=:serviceTaskId)")
    suspend fun deleteReminderForServiceTask(serviceTaskId: String)

    /**
     * Expense counterpart of the method above, selecting reminder ids from ReminderExpense by
     * expenseTaskId.
     */
    @Transaction
    @Query("DELETE from Reminder WHERE id in (SELECT reminderId from ReminderExpense WHERE expenseTaskId=:expenseTaskId)")
    suspend fun deleteReminderForExpenseTask(expenseTaskId: String)

    /**
     * Returns null when no link row has this reminderId; if several match, the first is used.
     */
    @Transaction
    @Query("SELECT * from ReminderService where reminderId=:reminderId")
    fun getReminderService(reminderId : String) : ReminderServiceExpenseVehicleOrganisationRef?

    @Transaction
    @Query("SELECT * from ReminderExpense where reminderId=:reminderId")
    fun getReminderExpense(reminderId : String) : ReminderServiceExpenseVehicleOrganisationRef?

    @Transaction
    @Query("SELECT * from Reminder where id=:reminderId")
    fun getRecord(reminderId : String) : ReminderServiceExpenseVehicleOrganisationRef?

    @Query("DELETE from Reminder where vehicleId=:vehId")
    fun deleteRecordsForVehicle(vehId : String)

    /**
     * Observers get a new list whenever Room sees the Reminder table change, with the latest
     * reminderDate first.
     */
    @Query("SELECT * FROM Reminder ORDER BY reminderDate DESC")
    fun getAll() : LiveData<List<ReminderEntity>>

    /**
     * Room expands the list into one placeholder per id, so an empty list matches nothing and
     * yields an empty result. Statuses '1' and '4' are skipped, and the earliest reminderDate
     * comes first.
     */
    @Transaction
    @Query("SELECT * from Reminder WHERE id IN (SELECT distinct reminderId from ReminderService where serviceTaskId IN (:serviceTaskId)) and status not in ('1','4') and vehicleId=:vehId order by reminderDate")
    fun getServiceRemindersForVehIdWithTasks(vehId: String, serviceTaskId : List<String>) : List<ReminderServiceExpenseVehicleOrganisationRef>

    /**
     * Expense version of the query above, filtered through ReminderExpense.
     */
    @Transaction
    @Query("SELECT * from Reminder WHERE id IN (SELECT distinct reminderId from ReminderExpense where expenseTaskId IN (:expenseTaskIds)) and status not in ('1','4') and vehicleId=:vehId order by reminderDate")
    fun getExpenseRemindersForVehIdWithTasks(vehId: String, expenseTaskIds : List<String>) : List<ReminderServiceExpenseVehicleOrganisationRef>

    /**
     * The window is today through seven days ahead in device local time, and BETWEEN includes both
     * ends: a reminder seven days out is returned, one eight days out is not. Only status and date
     * are checked, with no link table.
     */
    @Transaction
    @Query("Select * from Reminder where status not in ('1','4') and date between Date('now','localtime') and Date('now','localtime','+7 days') order by reminderDate")
    fun getDueServiceReminder() : List<ReminderServiceExpenseVehicleOrganisationRef>

    /**
     * The same seven-day window as above, limited to one vehicle.
     */
    @Transaction
    @Query("Select * from Reminder where status not in ('1','4') and date between Date('now','localtime') and Date('now','localtime','+7 days') and vehicleId=:vehId order by reminderDate")
    fun getDueServiceReminderForVehicle(vehId: String) : List<ReminderServiceExpenseVehicleOrganisationRef>

    /**
     * Adds a ReminderExpense membership check, so only reminders with at least one expense link
     * fall in the window.
     */
    @Transaction
    @Query("Select * from Reminder where status not in ('1','4') and id IN (SELECT distinct reminderId from ReminderExpense) and date between Date('now','localtime') and Date('now','localtime','+7 days') order by reminderDate")
    fun getDueExpenseReminder() : List<ReminderServiceExpenseVehicleOrganisationRef>

    /**
     * Per-vehicle form of the expense due query.
     */
    @Transaction
    @Query("Select * from Reminder where status not in ('1','4') and id IN (SELECT distinct reminderId from ReminderExpense) and date between Date('now','localtime') and Date('now','localtime','+7 days') and vehicleId=:vehId order by reminderDate")
    fun getDueExpenseReminderForVehicle(vehId: String) : List<ReminderServiceExpenseVehicleOrganisationRef>

    /**
     * Gives one row per service task: the join pairs each link with its reminder, and HAVING keeps
     * the reminder whose reminderDate equals its group's minimum. A task with reminders on two
     * dates shows only the earlier one. An empty searchQuery becomes LIKE '%%' and matches every
     * task id. Pages come from LIMIT and OFFSET, so with a limit of 20 the third page uses offset
     * 40.
     */
    @Transaction
    @Query("SELECT Reminder.* FROM ReminderService INNER JOIN Reminder ON ReminderService.reminderId = Reminder.id where status not in (:byProgress) and ReminderService.serviceTaskId like '%' || :searchQuery || '%' GROUP BY ReminderService.serviceTaskId HAVING Reminder.reminderDate = MIN(Reminder.reminderDate)  order by Reminder.reminderDate LIMIT :limit OFFSET :offset")
    fun getServiceListItemsAsc(limit : Int, offset : Int, byProgress : Int, searchQuery : String) : List<ReminderServiceExpenseVehicleOrganisationRef>

    /**
     * Same as the overload above, also requiring the reminder's vehicleId to be in the given list.
     */
    @Transaction
    @Query("SELECT Reminder.* FROM ReminderService INNER JOIN Reminder ON ReminderService.reminderId = Reminder.id where status not in (:byProgress) and ReminderService.serviceTaskId like '%' || :searchQuery || '%' and Reminder.vehicleId in (:vehicleId) GROUP BY ReminderService.serviceTaskId HAVING Reminder.reminderDate = MIN(Reminder.reminderDate)  order by Reminder.reminderDate LIMIT :limit OFFSET :offset")
    fun getServiceListItemsAsc(limit : Int, offset : Int, byProgress : Int, searchQuery : String, vehicleId: List<String>) : List<ReminderServiceExpenseVehicleOrganisationRef>

    /**
     * Same grouping as the ascending query, but the groups are ordered from the latest
     * earliest-date down.
     */
    @Transaction
    @Query("SELECT Reminder.* FROM ReminderService INNER JOIN Reminder ON ReminderService.reminderId = Reminder.id where status not in (:byProgress) and ReminderService.serviceTaskId like '%' || :searchQuery || '%' GROUP BY ReminderService.serviceTaskId HAVING Reminder.reminderDate = MIN(Reminder.reminderDate)  order by Reminder.reminderDate DESC LIMIT :limit OFFSET :offset")
    fun getServiceListItemsDesc(limit : Int, offset : Int, byProgress : Int, searchQuery : String) : List<ReminderServiceExpenseVehicleOrganisationRef>

    /**
     * Descending form limited to the given vehicle ids.
     */
    @Transaction
    @Query("SELECT Reminder.* FROM ReminderService INNER JOIN Reminder ON ReminderService.reminderId = Reminder.id where status not in (:byProgress) and ReminderService.serviceTaskId like '%' || :searchQuery || '%' and Reminder.vehicleId in (:vehicleId) GROUP BY ReminderService.serviceTaskId HAVING Reminder.reminderDate = MIN(Reminder.reminderDate)  order by Reminder.reminderDate DESC LIMIT :limit OFFSET :offset")
    fun getServiceListItemsDesc(limit : Int, offset : Int, byProgress : Int, searchQuery : String, vehicleId: List<String>) : List<ReminderServiceExpenseVehicleOrganisationRef>

    /**
     * Expense counterpart of the service list query, grouping on expenseTaskId so each expense
     * task appears once with its earliest reminder.
     */
    @Transaction
    @Query("SELECT Reminder.* FROM ReminderExpense INNER JOIN Reminder ON ReminderExpense.reminderId = Reminder.id where status not in (:byProgress) and ReminderExpense.expenseTaskId like '%' || :searchQuery || '%' GROUP BY ReminderExpense.expenseTaskId HAVING Reminder.reminderDate = MIN(Reminder.reminderDate)  order by Reminder.reminderDate LIMIT :limit OFFSET :offset")
    fun getExpenseListItemsAsc(limit : Int, offset : Int, byProgress : Int, searchQuery : String) : List<ReminderServiceExpenseVehicleOrganisationRef>

    /**
     * Expense list limited to the given vehicle ids, in ascending order.
     */
    @Transaction
    @Query("SELECT Reminder.* FROM ReminderExpense INNER JOIN Reminder ON ReminderExpense.reminderId = Reminder.id where status not in (:byProgress) and ReminderExpense.expenseTaskId like '%' || :searchQuery || '%' and Reminder.vehicleId in (:vehicleId) GROUP BY ReminderExpense.expenseTaskId HAVING Reminder.reminderDate = MIN(Reminder.reminderDate)  order by Reminder.reminderDate LIMIT :limit OFFSET :offset")
    fun getExpenseListItemsAsc(limit : Int, offset : Int, byProgress : Int, searchQuery : String, vehicleId: List<String>) : List<ReminderServiceExpenseVehicleOrganisationRef>

    /**
     * Expense list with groups in descending reminderDate order.
     */
    @Transaction
    @Query("SELECT Reminder.* FROM ReminderExpense INNER JOIN Reminder ON ReminderExpense.reminderId = Reminder.id where status not in (:byProgress) and ReminderExpense.expenseTaskId like '%' || :searchQuery || '%' GROUP BY ReminderExpense.expenseTaskId HAVING Reminder.reminderDate = MIN(Reminder.reminderDate)  order by Reminder.reminderDate DESC LIMIT :limit OFFSET :offset")
    fun getExpenseListItemsDesc(limit : Int, offset : Int, byProgress : Int, searchQuery : String) : List<ReminderServiceExpenseVehicleOrganisationRef>

    /**
     * Descending expense list limited to the given vehicle ids.
     */
    @Transaction
    @Query("SELECT Reminder.* FROM ReminderExpense INNER JOIN Reminder ON ReminderExpense.reminderId = Reminder.id where status not in (:byProgress) and ReminderExpense.expenseTaskId like '%' || :searchQuery || '%' and Reminder.vehicleId in (:vehicleId) GROUP BY ReminderExpense.expenseTaskId HAVING Reminder.reminderDate = MIN(Reminder.reminderDate)  order by Reminder.reminderDate DESC LIMIT :limit OFFSET :offset")
    fun getExpenseListItemsDesc(limit : Int, offset : Int, byProgress : Int, searchQuery : String, vehicleId: List<String>) : List<ReminderServiceExpenseVehicleOrganisationRef>

    /**
     * Returns an open reminder, one not in status '1' or '4', that links this vehicle to this
     * service task, or null when none does. A non-null result can therefore serve as an existence
     * check.
     */
    @Transaction
    @Query("select * from Reminder join ReminderService on Reminder.id = ReminderService.reminderId where status not in ('1','4') and serviceTaskId=:serviceTaskId and vehicleId=:vehId")
    fun checkIfServiceReminderExists(vehId: String, serviceTaskId: String) : ReminderServiceExpenseVehicleOrganisationRef?

    @Transaction
    @Query("select * from Reminder join ReminderExpense on Reminder.id = ReminderExpense.reminderId where status not in ('1','4') and expenseTaskId=:expenseTaskId and vehicleId=:vehId")
    fun checkIfExpenseReminderExists(vehId: String, expenseTaskId: String) : ReminderServiceExpenseVehicleOrganisationRef?

    @Transaction
    suspend fun insertAll(data: List<ReminderEntity>) {
        // Entries are inserted one at a time inside the single transaction opened by @Transaction.
        data.forEach{
            try {
                // Because insert uses REPLACE, two entries with the same key leave only the later
                // one stored.
                insert(it)
            }catch (e: Exception){
                // a failing entry is skipped so the rest still get inserted
            }

        }
    }
}
