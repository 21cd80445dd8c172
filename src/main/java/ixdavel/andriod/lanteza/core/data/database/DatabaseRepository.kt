/*
 * Seeds and clears the local sync-tracking and entity tables through the DAOs that SFDatabase
 * provides. initialize and populateSyncDB each build a list of SyncTimeEntity rows, one per synced
 * table name, and pass it to the sync DAO's insertAll in a single call. The two lists differ in
 * which names they include and in which rows start at the current time instead of the entity's
 * defaults. resetForManager runs the whole of resetForOperator first and then empties two more
 * tables. No method reseeds after clearing, so sync rows exist again only after a seeding call.
 */
package ixdavel.andriod.lanteza.core.data.database

import app.format.DateTimeUtils
import ixdavel.andriod.lanteza.core.data.sync.model.SyncTimeEntity
import java.util.Calendar

/**
 * Holds no state of its own; every method works directly on the database passed in.
 */
class DatabaseRepository(private val sfDatabase : SFDatabase) {

    suspend fun initialize(){
        // Times are stored in seconds, so System.currentTimeMillis()/1000 turns 5000 ms into 5.
        // Names given no lastUpdatedTime keep whatever default SyncTimeEntity declares.
        val syncTimeEntityList = listOf(
            SyncTimeEntity(tableName = "USERS"),
            SyncTimeEntity(tableName = "VEHICLE"),
            SyncTimeEntity(tableName = "GROUPS"),
            SyncTimeEntity(tableName = "FILLUPS"),
            SyncTimeEntity(tableName = "STARTING_ENDING_MILEAGE"),
            SyncTimeEntity(tableName = "TRIPS"),
            SyncTimeEntity(tableName = "SERVICES",lastUpdatedTime =  System.currentTimeMillis()/1000),
            SyncTimeEntity(tableName = "SERVICE_TASKS"),
            SyncTimeEntity(tableName = "EXPENSES",lastUpdatedTime =  System.currentTimeMillis()/1000),
            SyncTimeEntity(tableName = "EXPENSE_TASKS"),
            SyncTimeEntity(tableName = "REMINDERS_SERVICE"),
            SyncTimeEntity(tableName = "REMINDERS_EXPENSE"),
            SyncTimeEntity(tableName = "INSPECTION_SCHEDULE"),
            SyncTimeEntity(tableName = "INSPECTION_TASKS"),
            SyncTimeEntity(tableName = "INSPECTION_FORMS"),
            SyncTimeEntity(tableName = "INSPECTIONS",lastUpdatedTime =  System.currentTimeMillis()/1000),
            SyncTimeEntity(tableName = "ISSUES",lastUpdatedTime =  System.currentTimeMillis()/1000),
            SyncTimeEntity(tableName = "WORK_ORDERS",lastUpdatedTime =  System.currentTimeMillis()/1000),
            SyncTimeEntity(tableName = "WO_PAUSE"),
            SyncTimeEntity(tableName = "MAX_ODO"),
            SyncTimeEntity(tableName = "PARTS"),
            SyncTimeEntity(tableName = "PARTS_BATCHES"),
            SyncTimeEntity(tableName = "PARTS_CATEGORY"),
            SyncTimeEntity(tableName = "PARTS_VEHICLE"),
            SyncTimeEntity(tableName = "DOCUMENT_RENEWALS")
        )
        sfDatabase.provideSyncDAO().insertAll(syncTimeEntityList)
    }

    suspend fun populateSyncDB(){

        // This is the current moment passed through DateTimeUtils.endOfDay. It is divided by 1000
        // below like the other times, so STARTING_ENDING_MILEAGE's minDate comes from the end of
        // today rather than from now.
        val maxDayUtc = DateTimeUtils.endOfDay(Calendar.getInstance().timeInMillis)
        // Unlike initialize, this list also names OPERATOR_VEHICLE, OPERATOR_DAILY_TIMESHEET and
        // INCOME, and starts FILLUPS, STARTING_ENDING_MILEAGE and TRIPS at the current time.
        val syncTimeEntityList = arrayListOf(
            SyncTimeEntity(tableName = "USERS"),
            SyncTimeEntity(tableName = "VEHICLE"),
            SyncTimeEntity(tableName = "OPERATOR_VEHICLE"),
            SyncTimeEntity(tableName = "OPERATOR_DAILY_TIMESHEET"),
            SyncTimeEntity(tableName = "GROUPS"),
            SyncTimeEntity(tableName = "FILLUPS",lastUpdatedTime =  System.currentTimeMillis()/1000),
            SyncTimeEntity(tableName = "STARTING_ENDING_MILEAGE",lastUpdatedTime =  System.currentTimeMillis()/1000,minDate = maxDayUtc/1000),
            SyncTimeEntity(tableName = "INCOME"),
            SyncTimeEntity(tableName = "TRIPS",lastUpdatedTime =  System.currentTimeMillis()/1000),
            SyncTimeEntity(tableName = "SERVICES",lastUpdatedTime =  System.currentTimeMillis()/1000),
            SyncTimeEntity(tableName = "SERVICE_TASKS"),
            SyncTimeEntity(tableName = "EXPENSES",lastUpdatedTime =  System.currentTimeMillis()/1000),
            SyncTimeEntity(tableName = "EXPENSE_TASKS"),
            SyncTimeEntity(tableName = "REMINDERS_SERVICE"),
            SyncTimeEntity(tableName = "REMINDERS_EXPENSE"),
            SyncTimeEntity(tableName = "INSPECTION_SCHEDULE"),
            SyncTimeEntity(tableName = "INSPECTION_TASKS"),
            SyncTimeEntity(tableName = "INSPECTION_FORMS"),
            SyncTimeEntity(tableName = "INSPECTIONS",lastUpdatedTime =  System.currentTimeMillis()/1000),
            SyncTimeEntity(tableName = "ISSUES",lastUpdatedTime =  System.currentTimeMillis()/1000),
            SyncTimeEntity(tableName = "WORK_ORDERS",lastUpdatedTime =  System.currentTimeMillis()/1000),
            SyncTimeEntity(tableName = "WO_PAUSE"),
            SyncTimeEntity(tableName = "MAX_ODO"),
            SyncTimeEntity(tableName = "PARTS"),
            SyncTimeEntity(tableName = "PARTS_BATCHES"),
            SyncTimeEntity(tableName = "PARTS_CATEGORY"),
            SyncTimeEntity(tableName = "PARTS_VEHICLE"),
            SyncTimeEntity(tableName = "DOCUMENT_RENEWALS")
        )
        sfDatabase.provideSyncDAO().insertAll(syncTimeEntityList)
    }

    /**
     * Does everything resetForOperator does and then also empties the document renewals and user
     * tables, so a manager reset is a superset of an operator reset.
     */
    suspend fun resetForManager(){
        resetForOperator()
        sfDatabase.provideDocumentRenewalsDAO().clearTable()
        sfDatabase.provideUserDAO().clearTable()
    }

    suspend fun resetForOperator(){
        // Empties two tables through the sync DAO before the operator-vehicle, vehicle and
        // franchise tables; nothing here inserts rows back.
        sfDatabase.provideSyncDAO().clearTable()
        sfDatabase.provideSyncDAO().clearTimeTable()
        sfDatabase.provideOpVehicleDAO().clearTable()
        sfDatabase.provideVehicleDAO().clearTable()
        sfDatabase.provideFranchiseDAO().clearTable()
    }
}
