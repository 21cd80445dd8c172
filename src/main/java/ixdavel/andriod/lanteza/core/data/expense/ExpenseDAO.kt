/*
 * Reads and writes rows of the Expenses table through Room. Every read skips rows whose mAction is
 * 3, and list reads sort by expenseDate, newest first. The last-date and last-odometer lookups
 * build a parameterised query, run it through a @RawQuery helper, and return null when no row
 * matches.
 */
package ixdavel.andriod.lanteza.core.data.expense

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import java.math.BigDecimal

import ixdavel.andriod.lanteza.core.data.expense.model.ExpenseEntity
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseVehicleOrganisationRef

@Dao
interface ExpenseDAO {

    /**
     * With ABORT, inserting a row whose key already exists throws instead of replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(data: ExpenseEntity)

    /**
     * There is no enclosing transaction, so each insert commits on its own and rows inserted
     * before a failure stay.
     */
    suspend fun insertAll(data: List<ExpenseEntity>) {
        for (item in data) {
            try {
                insert(item)
            } catch (e: Exception) {
                // a record that fails to insert is skipped, the rest are still inserted
            }
        }
    }

    @Update
    suspend fun update(data: ExpenseEntity)

    @Transaction
    @Query("Select * from Expenses WHERE mAction != 3 order by expenseDate DESC")
    fun getAll(): LiveData<List<ExpenseEntity>>

    /**
     * Paging goes newest first here, as in the overload below.
     */
    @Transaction
    @Query("Select * from Expenses where mAction != 3 order by expenseDate DESC LIMIT :limit OFFSET :offset")
    fun getRvItems(limit: Int, offset: Int): List<ExpenseVehicleOrganisationRef>

    /**
     * Only rows whose vehId appears in vehicleId are paged; an empty list matches none.
     */
    @Transaction
    @Query("Select * from Expenses where mAction != 3 and vehId in (:vehicleId) order by expenseDate DESC LIMIT :limit OFFSET :offset")
    fun getRvItems(limit: Int, offset: Int, vehicleId: List<String>): List<ExpenseVehicleOrganisationRef>

    @Transaction
    @Query("Select * from Expenses where mAction != 3 and expenseId = :expenseId order by expenseDate ASC")
    fun getRecord(expenseId: String): ExpenseVehicleOrganisationRef

    /**
     * Unlike the reads, this delete also removes rows whose mAction is 3.
     */
    @Transaction
    @Query("Delete from Expenses where vehId = :vehId")
    fun deleteRecordsForVehicle(vehId: String)

    @RawQuery
    fun getLastExpenseDateHelper(query: SupportSQLiteQuery): Long?

    fun getLastExpenseDate(vehicleId: String, taskId: String) : Long? {
        // The LIKE pattern matches taskId anywhere inside the expenseTaskIds text, and max returns
        // null when no row matches.
        val query = "Select max(expenseDate) from EXPENSES WHERE mAction != 3 AND vehId = ? AND expenseTaskIds LIKE '%'||?||'%'"
        return getLastExpenseDateHelper(SimpleSQLiteQuery(query, arrayOf<Any?>(vehicleId, taskId)))
    }

    @RawQuery
    fun getLastExpenseOdoHelper(query: SupportSQLiteQuery): BigDecimal?

    fun getLastExpenseOdo(vehicleId: String, taskId: String) : BigDecimal? {
        val query = "Select max(odo) from EXPENSES WHERE mAction != 3 AND vehId = ? AND expenseTaskIds LIKE '%'||?||'%'"
        val lastExpenseOdo = getLastExpenseOdoHelper(SimpleSQLiteQuery(query, arrayOf<Any?>(vehicleId, taskId)))

        // BigDecimal equality also compares scale, so 0.00 gives null while 0 or 0.0 is returned
        // unchanged.
        if (lastExpenseOdo == BigDecimal("0.00"))
            return null
        else
            return lastExpenseOdo
    }
}
