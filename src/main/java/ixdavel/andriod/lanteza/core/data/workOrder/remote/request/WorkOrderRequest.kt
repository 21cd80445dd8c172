/*
 * Holds the body of an add/edit work-order request, with Moshi `@Json` names mapping each Kotlin
 * property to its wire key, and lets the same object pass between Android components as a
 * Parcelable. `writeToParcel` writes all 36 properties in declaration order. The CREATOR reads
 * them back in that same order and passes them by position to the primary constructor, so the
 * write sequence, the read sequence and the parameter list must stay aligned. The defaults for
 * syncVersion, queryString, email and the three totals apply only when the object is built in
 * code, because unparceling always supplies every value.
 */
package ixdavel.andriod.lanteza.core.data.workOrder.remote.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Only email, odoValidationDate and assistantTechnician are `var`, so those three can be
 * reassigned after construction. The Kotlin name `grandTotal` is sent under the key "total".
 */
data class WorkOrderRequest(
    @Json(name = "sync_version") val syncVersion: String = "v2",
    @Json(name = "querystring") val queryString: String = "addEditWorkOrder",
    @Json(name = "operation") val operation: String,
    @Json(name = "email") var email : String= "",
    @Json(name = "wo_id") val woId: String,
    @Json(name = "wo_number") val woNumber : String,
    @Json(name = "veh_id") val vehId: String,
    @Json(name = "org_id") val orgId: Long,
    @Json(name = "created_by") val createdBy: String,
    @Json(name = "technician_id") val technicianId: String,
    @Json(name = "type") val type: Int,
    @Json(name = "due_date") val dueDate: Long,
    @Json(name = "due_date_formatted") val dueDateFormatted: String,
    @Json(name = "due_selection") val dueSelection: Int,
    @Json(name = "create_date") val createDate: Long,
    @Json(name = "start_date") val startDate: Long,
    @Json(name = "end_date") val endDate: Long,
    @Json(name = "invoice_number") val invoiceNumber: String,
    @Json(name = "odo") val odo: BigDecimal,
    @Json(name = "odo_validation_date") var odoValidationDate: Long,
    @Json(name = "po_number") val poNumber: String,
    @Json(name = "priority") val priority: Int,
    @Json(name = "service_id") val serviceId: String,
    @Json(name = "parts_total") val partsTotal: BigDecimal = BigDecimal("0.00"),
    @Json(name = "labor_total") val laborTotal: BigDecimal = BigDecimal("0.00"),
    @Json(name = "total") val grandTotal: BigDecimal = BigDecimal("0.00"),
    @Json(name = "tax") val tax: BigDecimal,
    @Json(name = "discount") val discount: BigDecimal,
    @Json(name = "status") val status: Int,
    @Json(name = "total_time") val totalTime: Long,
    @Json(name = "wo_img_name") val woImgName: String,
    @Json(name = "logs") val workOrderLogs: String?,
    @Json(name = "send_email") val sendEmail : Int,
    @Json(name = "comments") val comments: String,
    @Json(name = "action") val action: Int,
    @Json(name = "secondary_technicians")  var assistantTechnician : List<String>
):Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WorkOrderRequest> = object : Parcelable.Creator<WorkOrderRequest> {
            override fun createFromParcel(parcel: Parcel): WorkOrderRequest {
                // Arguments are positional, so each read must sit at the same index as its
                // constructor parameter. Every `!!` throws a NullPointerException if the parcel
                // holds null at that slot. Only the 32nd value, workOrderLogs, is read without it.
                return WorkOrderRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.createStringArrayList()!!
                )
            }

            // The framework uses this when unparceling arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<WorkOrderRequest?> = arrayOfNulls(size)
        }
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each write here pairs with the read at the same position in `createFromParcel`. Inserting,
    // removing or reordering a line without mirroring it there shifts every later value into the
    // wrong field or type.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(syncVersion)
        dest.writeString(queryString)
        dest.writeString(operation)
        // The current value of the mutable email is what gets written, not the construction-time
        // default.
        dest.writeString(email)
        dest.writeString(woId)
        dest.writeString(woNumber)
        dest.writeString(vehId)
        dest.writeLong(orgId)
        dest.writeString(createdBy)
        dest.writeString(technicianId)
        dest.writeInt(type)
        dest.writeLong(dueDate)
        dest.writeString(dueDateFormatted)
        dest.writeInt(dueSelection)
        dest.writeLong(createDate)
        dest.writeLong(startDate)
        dest.writeLong(endDate)
        dest.writeString(invoiceNumber)
        // BigDecimal goes through Java serialization, which keeps both value and scale. For
        // example, 0.00 returns with scale 2, and the reader casts it back.
        dest.writeSerializable(odo)
        dest.writeLong(odoValidationDate)
        dest.writeString(poNumber)
        dest.writeInt(priority)
        dest.writeString(serviceId)
        dest.writeSerializable(partsTotal)
        dest.writeSerializable(laborTotal)
        dest.writeSerializable(grandTotal)
        dest.writeSerializable(tax)
        dest.writeSerializable(discount)
        dest.writeInt(status)
        dest.writeLong(totalTime)
        dest.writeString(woImgName)
        // This may write null, and the matching plain `readString()` returns it unchanged.
        dest.writeString(workOrderLogs)
        dest.writeInt(sendEmail)
        dest.writeString(comments)
        dest.writeInt(action)
        // The reader rebuilds this as an ArrayList with `createStringArrayList()`, and an empty
        // list comes back empty.
        dest.writeStringList(assistantTechnician)
    }
}
