package ixdavel.andriod.lanteza.core.data.expense.model

import app.format.UnitConversions
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem

/**
 * Converts the odometer into the organisation's distance unit and stores that unit beside it.
 */
fun ExpenseItem.toExpenseEntity(moshi: Moshi, organisationEntity: OrganisationEntity) : ExpenseEntity{

    val distance = organisationEntity.distance
    val conversionFactor = UnitConversions.distanceConversionFactor(distance, primaryMeter)
    val mOdo = UnitConversions.multiplyByDistance(this.odo, conversionFactor)
    val type = Types.j(Map::class.java, String::class.java, String::class.java)
    val adapter = moshi.adapter<Map<String, String>>(type)
    val map = hashMapOf<String, String>()


    // Entries are keyed by taskId, so a repeated id keeps only its last cost while expenseTaskIds
    // keeps every entry. Tasks a=10 and b=5.5 give {"a":"10","b":"5.5"}, with no guaranteed key
    // order.
    this.expenseItemTasks.forEach { task->
        map[task.taskId] = task.totalCost.toString()
    }


    // A null expenseBy or transactionType throws here.
    return ExpenseEntity(
        expenseId = this.expenseId,
        orgId = this.orgId,
        userId = this.userId,
        vehId = this.vehId,
        expenseBy = this.expenseBy!!,
        expenseDate = this.expenseDate,
        odo = mOdo,
        odoUnit = distance,
        expenseTaskCost = adapter.toJson(map),
        tax = this.tax,
        discount = this.discount,
        totalCost = this.expenseTotalCost,
        transactionType = this.transactionType!!,
        cardNumber = this.cardNumber,
        latitude = this.latitude,
        longitude = this.longitude,
        comments = this.comments,
        currency = this.currency,
        vendor = this.vendor,
        odoRequired = if (this.odoRequired) 1 else 0,
        mAction = this.mAction,
        syncStatus = this.syncStatus,
        receiptImgName = this.receiptImgName,
        expenseTaskIds = this.expenseItemTasks.map { it.taskId }
    )
}
