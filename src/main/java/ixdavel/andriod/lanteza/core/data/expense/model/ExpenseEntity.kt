/*
 * Holds an expense record in the form used for Moshi JSON and for passing between Android
 * components as a Parcelable, and builds that record from a domain ExpenseItem. The
 * toExpenseEntity extension converts the odometer into the organisation's distance unit and packs
 * the per-task costs into a JSON string. It copies the other values across one field at a time.
 * writeToParcel and CREATOR.createFromParcel work as a pair: the reader must take exactly the
 * fields the writer wrote, in the same order and with the same encodings, so a new property needs
 * edits in both.
 */
package ixdavel.andriod.lanteza.core.data.expense.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.network.IgnoreJsonArrayErrorAnnotation
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import app.format.UnitConversions
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.expense.model.ExpenseItem

@JsonClass(generateAdapter = true)
data class ExpenseEntity(
    @Json(name = "expense_id")
    var expenseId: String = "",
    @Json(name = "org_id")
    var orgId: Long = 0,
    @Json(name = "user_id")
    var userId: String = "",
    @Json(name = "veh_id")
    var vehId: String = "",
    @Json(name = "expense_by")
    var expenseBy: String? = "",
    @Json(name = "expense_date")
    var expenseDate: Long = 0,
    @Json(name = "odo")
    var odo: BigDecimal = BigDecimal("0.00"),
    @Json(name = "odo_unit")
    var odoUnit: String = "",
    @Json(name = "cost")
    var expenseTaskCost: String = "",
    @Json(name = "total_cost")
    var totalCost: BigDecimal = BigDecimal("0.00"),
    @Json(name = "tax")
    var tax: BigDecimal = BigDecimal("0.00"),
    @Json(name = "discount")
    var discount: BigDecimal = BigDecimal("0.00"),
    @Json(name = "currency")
    var currency: String? = null,
    @Json(name = "vendor")
    var vendor: String? = "",
    @Json(name = "expense_task_ids")
    @IgnoreJsonArrayErrorAnnotation
    var expenseTaskIds: List<String> = listOf(), //expense_task_ids
    @Json(name = "transaction_type")
    var transactionType: String? = "",
    @Json(name = "card_number")
    var cardNumber: String? = "",
    @Json(name = "expense_task_name")
    var expenseTaskName: String? = null,
    @Json(name = "latitude")
    var latitude: Double? = null,
    @Json(name = "longitude")
    var longitude: Double? = null,
    @Json(name = "receipt_img_name")
    @ReceiptStringToArrayAnnotation
    var receiptImgName: List<String> = listOf(),
    @Json(name = "comments")
    var comments: String? = "",
    @Json(name = "required")
    var odoRequired: Int = 0,
    @Json(name = "action")
    var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated
) : Parcelable {
    // Returns 0 because no field is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // This write order must match the read order in createFromParcel. BigDecimal fields go through
    // Java serialization, and nullable strings go through writeString, which accepts null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(expenseId)
        dest.writeLong(orgId)
        dest.writeString(userId)
        dest.writeString(vehId)
        dest.writeString(expenseBy)
        dest.writeLong(expenseDate)
        dest.writeSerializable(odo)
        dest.writeString(odoUnit)
        dest.writeString(expenseTaskCost)
        dest.writeSerializable(totalCost)
        dest.writeSerializable(tax)
        dest.writeSerializable(discount)
        dest.writeString(currency)
        dest.writeString(vendor)
        dest.writeStringList(expenseTaskIds)
        dest.writeString(transactionType)
        dest.writeString(cardNumber)
        dest.writeString(expenseTaskName)
        // A nullable Double has no direct Parcel form, so a 0/1 flag comes first. A null latitude
        // writes only 0, while 12.5 writes 1 and then 12.5. The reader checks the flag before it
        // reads a double.
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(latitude!!)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(longitude!!)
        }
        dest.writeStringList(receiptImgName)
        dest.writeString(comments)
        dest.writeInt(odoRequired)
        dest.writeInt(mAction)
        // The enum is stored by its constant name and read back with SyncStatus.valueOf, which
        // throws if no constant has that name.
        dest.writeString(syncStatus.name)
    }


    companion object {
        const val TABLE_NAME: String = "EXPENSES"
        const val FOREIGN_KEY_EXPENSE_BY = "expenseBy"


        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseEntity> = object : Parcelable.Creator<ExpenseEntity> {
            override fun createFromParcel(parcel: Parcel): ExpenseEntity {
                // The !! reads are on properties that were written from non-null values, so they
                // hold only while this side stays in step with writeToParcel. expenseBy and the
                // other nullable strings are read without !!.
                return ExpenseEntity(
                    expenseId = parcel.readString()!!,
                    orgId = parcel.readLong(),
                    userId = parcel.readString()!!,
                    vehId = parcel.readString()!!,
                    expenseBy = parcel.readString(),
                    expenseDate = parcel.readLong(),
                    odo = parcel.readSerializable() as BigDecimal,
                    odoUnit = parcel.readString()!!,
                    expenseTaskCost = parcel.readString()!!,
                    totalCost = parcel.readSerializable() as BigDecimal,
                    tax = (parcel.readSerializable() as BigDecimal),
                    discount = parcel.readSerializable() as BigDecimal,
                    currency = parcel.readString(),
                    vendor = parcel.readString(),
                    expenseTaskIds = parcel.createStringArrayList()!!,
                    transactionType = parcel.readString(),
                    cardNumber = parcel.readString(),
                    expenseTaskName = parcel.readString(),
                    latitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    longitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    receiptImgName = parcel.createStringArrayList()!!,
                    comments = parcel.readString(),
                    odoRequired = parcel.readInt(),
                    mAction = parcel.readInt(),
                    syncStatus = SyncStatus.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<ExpenseEntity?> {
                return arrayOfNulls(size)
            }

        }
    }

}

/**
 * The item must have a non-null expenseBy and transactionType, because the !! below throws
 * otherwise. The Boolean odoRequired becomes 1 for true and 0 for false.
 */
fun ExpenseItem.toExpenseEntity(moshi: Moshi, organisationEntity: OrganisationEntity) : ExpenseEntity{

    val distance = organisationEntity.distance
    // The odometer is scaled by a factor derived from the organisation's distance unit and
    // primaryMeter. That same unit is stored as odoUnit, so the stored value and its unit agree.
    val conversionFactor = UnitConversions.distanceConversionFactor(distance, primaryMeter)
    val mOdo = UnitConversions.multiplyByDistance(this.odo, conversionFactor)
    val type = Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)
    val adapter = moshi.adapter<Map<String, String>>(type)
    val map = hashMapOf<String, String>()


    // Maps each task id to its cost text. For example, tasks a at 12.50 and b at 3 give
    // {"a":"12.50","b":"3"}, with no fixed key order because a HashMap is used. A repeated task id
    // keeps only the last cost, while expenseTaskIds below keeps every id, repeats included.
    this.expenseItemTasks.forEach { task->
        map[task.taskId] = task.totalCost.toString()
    }


    // totalCost is taken from expenseTotalCost, not summed from the task costs.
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
