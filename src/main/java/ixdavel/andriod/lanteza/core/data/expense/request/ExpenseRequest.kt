/*
 * Turns a locally stored expense into the request body sent to the server for sync, and lets that
 * body be passed between Android components as a Parcelable. The extension function maps an
 * ExpenseVehicleOrganisationRef and a SyncOperation into an ExpenseRequest. Moshi then serializes
 * the request using the JSON names on its fields. The Parcel write and read methods must handle
 * the fields in exactly the same order for a round trip to rebuild an equal object.
 */
package ixdavel.andriod.lanteza.core.data.expense.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseVehicleOrganisationRef

/**
 * Moshi generates the JSON adapter for this class. Every field has a default, so callers set only
 * what they need. The money and odometer fields are BigDecimal, which keeps decimal values exact.
 * Only email is a var, so it can be assigned after the object is built.
 */
@JsonClass(generateAdapter = true)
data class ExpenseRequest(
    @Json(name = "email") var email: String = "",
    @Json(name = "sync_version") val syncVersion: String = "v2",
    @Json(name = "source") val source: String = "mobile",
    @Json(name = "operation") val operation: String = "",
    @Json(name = "querystring") val queryString: String = "",
    @Json(name = "expense_id") val expenseId: String = "",
    @Json(name = "veh_id") val vehId: String = "",
    @Json(name = "operator_userid") val operatorUserid: String = "",
    @Json(name = "card_number") val cardNumber: String = "",
    @Json(name = "cost") val cost: String = "",
    @Json(name = "currency") val currency: String = "",
    @Json(name = "expense_date") val expenseDate: Long = 0,
    @Json(name = "expense_task_ids") val expenseTaskIds: String = "",
    @Json(name = "odo") val odo: BigDecimal = BigDecimal("0.00"),
    @Json(name = "odo_required") val odoRequired: String = "",
    @Json(name = "odo_unit") val odoUnit: String = "",
    @Json(name = "receipt_img_name") val receiptImgName: String = "",
    @Json(name = "total_cost") val totalCost: BigDecimal = BigDecimal("0.00"),
    @Json(name = "tax") val tax: BigDecimal = BigDecimal("0.00"),
    @Json(name = "discount") val discount: BigDecimal = BigDecimal("0.00"),
    @Json(name = "transaction_type") val transactionType: String = "",
    @Json(name = "vendor") val vendor: String = "",
    @Json(name = "comments") val comments: String = "",
    @Json(name = "action") val action: Int = 0
) : Parcelable {

    // The write order here is the whole parcel format. Parcel has no BigDecimal method, so the
    // four BigDecimal fields go through writeSerializable. Reordering, adding or removing a write
    // without the same change in createFromParcel shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(syncVersion)
        parcel.writeString(source)
        parcel.writeString(operation)
        parcel.writeString(queryString)
        parcel.writeString(expenseId)
        parcel.writeString(vehId)
        parcel.writeString(operatorUserid)
        parcel.writeString(cardNumber)
        parcel.writeString(cost)
        parcel.writeString(currency)
        parcel.writeLong(expenseDate)
        parcel.writeString(expenseTaskIds)
        parcel.writeSerializable(odo)
        parcel.writeString(odoRequired)
        parcel.writeString(odoUnit)
        parcel.writeString(receiptImgName)
        parcel.writeSerializable(totalCost)
        parcel.writeSerializable(tax)
        parcel.writeSerializable(discount)
        parcel.writeString(transactionType)
        parcel.writeString(vendor)
        parcel.writeString(comments)
        parcel.writeInt(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpenseRequest> {
        /**
         * The arguments are positional, so they must follow the constructor's declaration order as
         * well as the write order. A null string from the parcel makes the !! throw instead of
         * falling back to a default.
         */
        override fun createFromParcel(parcel: Parcel): ExpenseRequest {
            // Fields are read in the same order writeToParcel writes them
            return ExpenseRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * The array is filled with nulls, as Parcelable.Creator requires of newArray.
         */
        override fun newArray(size: Int): Array<ExpenseRequest?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Some request fields come from the organisation instead of the expense: currency from its
 * currency, and the odometer unit from its distance.
 */
fun ExpenseVehicleOrganisationRef.toExpenseRequest(
    syncOperation: SyncOperation,
    moshi: Moshi
): ExpenseRequest {
    // ADD gives "create" and EDIT gives "update". Any other operation leaves the field empty.
    val operation = when (syncOperation) {
        SyncOperation.ADD -> "create"
        SyncOperation.EDIT -> "update"
        else -> ""
    }
    // ADD and EDIT share "add_expense". Every other operation falls through to "delete_expense".
    val queryString = when (syncOperation) {
        SyncOperation.ADD, SyncOperation.EDIT -> "add_expense"
        else -> "delete_expense"
    }
    // Builds a List<String> adapter so the task ids are sent as a JSON array text inside a string
    // field. For example, ids a and b become the string ["a","b"].
    val type = Types.newParameterizedType(List::class.java, String::class.java)
    val mAdapter: JsonAdapter<List<String>> = moshi.adapter(type)
    // email, syncVersion and source are not passed here and keep their defaults. Receipt names are
    // joined with ":::", so r1.jpg and r2.jpg become "r1.jpg:::r2.jpg". A null expenseBy or
    // transactionType throws here, while a null cardNumber, vendor or comments becomes an empty
    // string.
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
