package ixdavel.andriod.lanteza.core.data.expense.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseVehicleOrganisationRef

fun ExpenseVehicleOrganisationRef.toExpenseRequest(
    syncOperation: SyncOperation,
    moshi: Moshi
): ExpenseRequest {
    // Any operation other than ADD or EDIT sends an empty string.
    val operation = when (syncOperation) {
        SyncOperation.ADD -> "create"
        SyncOperation.EDIT -> "update"
        else -> ""
    }
    // Every operation that is not ADD or EDIT is sent as a delete.
    val queryString = when (syncOperation) {
        SyncOperation.ADD, SyncOperation.EDIT -> "add_expense"
        else -> "delete_expense"
    }
    // Task ids are sent as a JSON array inside a string. For example, ["t1","t2"] becomes the
    // string "[\"t1\",\"t2\"]".
    val type = Types.newParameterizedType(List::class.java, String::class.java)
    val mAdapter: JsonAdapter<List<String>> = moshi.adapter(type)
    // email, syncVersion and source are not passed, so ExpenseRequest's defaults fill them. A null
    // expenseBy or transactionType throws here. Receipt names are joined with ":::", so
    // ["a.jpg","b.jpg"] becomes "a.jpg:::b.jpg", and an empty list gives "".
    return ExpenseRequest(
        operation = operation,
        queryString = queryString,
        expenseId = entity.expenseId,
        vehId = entity.vehId,
        operatorUserid = entity.expenseBy!!,
        cardNumber = entity.cardNumber ?: "",
        cost = entity.expenseTaskCost,
        currency = organisationEntity.currency,
        expenseDate = entity.expenseDate,
        expenseTaskIds = mAdapter.toJson(entity.expenseTaskIds),
        odo = entity.odo,
        odoRequired = "${entity.odoRequired}",
        odoUnit = organisationEntity.distance,
        receiptImgName = entity.receiptImgName.joinToString(":::"),
        totalCost = entity.totalCost,
        tax = entity.tax,
        discount = entity.discount,
        transactionType = entity.transactionType!!,
        vendor = entity.vendor ?: "",
        comments = entity.comments ?: "",
        action = entity.mAction
    )
}
