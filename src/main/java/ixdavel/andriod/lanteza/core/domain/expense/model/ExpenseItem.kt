/*
 * Holds an editable expense with its per-task costs, and builds one from a stored expense joined
 * with its vehicle and organisation. The mapper converts the stored odometer into the vehicle's
 * meter unit and reads per-task costs from a JSON map string keyed by task id. It then builds
 * tasks from the task entities, constructs the item and recomputes the total from those tasks, in
 * that order.
 */
package ixdavel.andriod.lanteza.core.domain.expense.model

import java.math.BigDecimal
import java.util.Calendar
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import app.format.UnitConversions
import app.format.DateTimeUtils.toStringOrEmpty
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem

/**
 * All fields are mutable, so after editing expenseItemTasks the caller must call updateTotalCost
 * to keep expenseTotalCost in step.
 */
data class ExpenseItem(
    var expenseId: String = "",
    var orgId: Long = 0,
    var userId: String = "",
    var vehId: String = "",
    var primaryMeter: String = "",
    var cardNumber: String = "",
    var comments: String = "",
    var currency: String = "",
    var odoRequired: Boolean = true,
    var odo: BigDecimal = BigDecimal("0.00"),
    var odoDisp: String = "",
    var odoUnit: String = "",
    var expenseItemTasks: ArrayList<ExpenseItemTask> = arrayListOf(),
    var expenseTotalCost: BigDecimal = BigDecimal("0.00"),
    var tax: BigDecimal = BigDecimal("0.00"),
    var discount: BigDecimal = BigDecimal("0.00"),
    var latitude: Double? = null,
    var longitude: Double? = null,
    var receiptImgName: List<String> = emptyList(),
    var expenseDate: Long = Calendar.getInstance().timeInMillis,
    var vendor: String = "",
    var expenseBy: String? = null,
    var expenseByInfo: UserListItem? = null,
    var transactionType: String? = null,
    val mAction: Int = 0,
    val syncStatus: SyncStatus = SyncStatus.OdoValidated,
) {
    
    fun updateTotalCost() {
        // Sums each task's totalCost, for example tasks of 2.50 and 3.25 give 5.75; an empty list
        // gives 0 with scale 0 rather than the 0.00 default.
        expenseTotalCost = expenseItemTasks.fold(BigDecimal.valueOf(0)) { total, task ->
            total.add(task.totalCost)
        }
    }
}

fun ExpenseVehicleOrganisationRef.toExpenseItem(moshi: Moshi, expenseTasks: List<ExpenseTaskEntity>?): ExpenseItem {
    // The factor depends on both the organisation's distance unit and the vehicle's primary meter,
    // and the stored odo is divided by it.
    val factor =
        UnitConversions.distanceConversionFactor(organisationEntity.distance, vehicleEntity.primaryMeter)
    val odometerDistanceValue = UnitConversions.divideByDistance(entity.odo, factor)
    val mapType = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    val mapAdapter: JsonAdapter<Map<*, *>> = moshi.adapter(mapType)
    // Parses a JSON object into a map from task id to cost text; a JSON null literal yields null
    // here.
    val cost = mapAdapter.fromJson(entity.expenseTaskCost) as Map<String, String>?

    val listTask = mutableListOf<ExpenseItemTask>()
    // A null task list yields no tasks; kept tasks follow the order of expenseTasks, not of
    // expenseTaskIds.
    expenseTasks?.let {
        expenseTasks
            .filter { entity.expenseTaskIds.contains(it.expenseTaskId) }
            .forEach {
                // The !! requires the cost JSON to parse to a map whenever any task matches.
                listTask.add(
                    ExpenseItemTask(
                        taskId = it.expenseTaskId,
                        taskName = it.expenseTaskName,
                        totalCost = UnitConversions.parseScaledOrZero(cost!![it.expenseTaskId])
                    )
                )
            }
    }

    // expenseTotalCost is not passed, so it stays 0.00 until updateTotalCost runs; only
    // odoRequired equal to 1 maps to true; expenseByInfo falls back to a placeholder user carrying
    // the stored id.
    val expenseItem = ExpenseItem(
        expenseId = entity.expenseId,
        orgId = entity.orgId,
        userId = entity.userId,
        vehId = entity.vehId,
        primaryMeter = vehicleEntity.primaryMeter,
        cardNumber = entity.cardNumber.orEmpty(),
        comments = entity.comments.orEmpty(),
        currency = organisationEntity.currency,
        odoRequired = entity.odoRequired == 1,
        odo = odometerDistanceValue,
        odoDisp = toStringOrEmpty(odometerDistanceValue),
        odoUnit = entity.odoUnit,
        expenseItemTasks = ArrayList(listTask),
        tax = entity.tax,
        discount = entity.discount,
        latitude = entity.latitude,
        longitude = entity.longitude,
        receiptImgName = ArrayList(entity.receiptImgName),
        expenseDate = entity.expenseDate,
        vendor = entity.vendor.orEmpty(),
        expenseBy = entity.expenseBy,
        expenseByInfo = expenseByInfo?.toUserListItem() ?: entity.expenseBy?.let { UserListItem(userId = it, userName = "Unassigned User") },
        transactionType = entity.transactionType,
        mAction = entity.mAction,
        syncStatus = entity.syncStatus
    )
    // Must follow construction so the total reflects the parsed task costs.
    expenseItem.updateTotalCost()
    return expenseItem
}
