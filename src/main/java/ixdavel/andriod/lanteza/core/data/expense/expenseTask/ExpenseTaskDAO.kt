/*
 * Room queries and inserts for expense tasks: full reads as a list or LiveData, lookups by id,
 * vehicle or id list, and name substring searches, optionally per vehicle.
 */
package ixdavel.andriod.lanteza.core.data.expense.expenseTask

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity

@Dao
interface ExpenseTaskDAO {

    /**
     * Room re-runs this query and emits a fresh list to observers whenever the table changes.
     */
    @Query("SELECT * FROM ${ExpenseTaskEntity.TABLE_NAME}")
    fun getAllLive(): LiveData<List<ExpenseTaskEntity>>

    @Query("SELECT * FROM ${ExpenseTaskEntity.TABLE_NAME}")
    fun getAll(): List<ExpenseTaskEntity>

    @Query("SELECT * FROM ${ExpenseTaskEntity.TABLE_NAME} WHERE expenseTaskId = :expenseTaskId")
    fun getTask(expenseTaskId: String): ExpenseTaskEntity?

    @Query("SELECT * FROM ${ExpenseTaskEntity.TABLE_NAME} WHERE veh_id = :vehId")
    fun getAllForVehId(vehId: String): List<ExpenseTaskEntity>

    /**
     * The % on both sides make this a substring match, so an empty taskName matches every task of
     * the vehicle.
     */
    @Query("SELECT * FROM ${ExpenseTaskEntity.TABLE_NAME} WHERE (expense_task_name like '%'||:taskName||'%') AND veh_id = :vehId")
    fun getAllForVehIdLikeName(vehId: String, taskName: String): List<ExpenseTaskEntity>

    @Query("SELECT * FROM ${ExpenseTaskEntity.TABLE_NAME} WHERE expenseTaskId in (:ids)")
    fun getAllInTaskIds(ids: List<String>): List<ExpenseTaskEntity>

    /**
     * Same filter as getAllForVehIdLikeName, but taskName comes first here, so the two string
     * arguments must not be swapped.
     */
    @Query("SELECT * FROM ${ExpenseTaskEntity.TABLE_NAME} WHERE veh_id = :vehId and (expense_task_name like '%'||:taskName||'%')")
    fun expenseTaskForVeh(taskName: String, vehId: String): List<ExpenseTaskEntity>

    @Query("SELECT * FROM ${ExpenseTaskEntity.TABLE_NAME} WHERE (expense_task_name like '%'||:taskName||'%')")
    fun expenseTaskForAllVeh(taskName: String): List<ExpenseTaskEntity>

    /**
     * REPLACE overwrites the row already stored under the same expenseTaskId with the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Keep
    suspend fun insert(data: ExpenseTaskEntity)

    /**
     * With Room's default ABORT strategy, an id already stored makes the call throw, and Room's
     * transaction keeps none of the list.
     */
    @Insert
    @Keep
    suspend fun insertAll(data: List<ExpenseTaskEntity>)
}
