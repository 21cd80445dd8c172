/*
 * Holds the request body that creates, updates or deletes an inspection schedule: Moshi maps each
 * property to the JSON key in its @Json annotation, and Parcelable lets the same object be passed
 * between Android components. writeToParcel writes the fields in constructor order, and CREATOR
 * reads them back positionally in that same order. Any field added, removed or reordered must
 * therefore change both sides together. The nullable due date is preceded by a presence flag,
 * while the BigDecimal values travel as Serializable.
 */
package ixdavel.andriod.lanteza.core.data.inspection.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * source, syncVersion and email have defaults, so callers such as the mapping function may leave
 * them out; email is the only var, so it can be set after construction.
 */
data class InspectionScheduleRequest(
    @Json(name = "source") val source: String = "mobile",
    @Json(name = "sync_version") val syncVersion: String = "v3",
    @Json(name = "operation") val operation: String,
    @Json(name = "querystring") val queryString: String,
    @Json(name = "email") var email: String = "",
    @Json(name = "inspection_schedule_id") val inspectionScheduleId: String,
    @Json(name = "inspection_form_id") val inspectionFormId: String,
    @Json(name = "days_threshold") val daysThreshold: Int,
    @Json(name = "days_threshold_unit") val daysThresholdUnit: Int,
    @Json(name = "due_days") val dueDays: Int,
    @Json(name = "due_days_unit") val dueDaysUnit: Int,
    @Json(name = "due_odo") val dueOdo: BigDecimal,
    @Json(name = "due_on_date") val dueOnDate: Long?,
    @Json(name = "due_on_odo") val dueOnOdo: BigDecimal?,
    @Json(name = "emails") val emails: String,
    @Json(name = "desc") val desc: String,
    @Json(name = "last_inspection_date") val lastInspectionDate: Long,
    @Json(name = "last_inspection_odo") val lastInspectionOdo: BigDecimal,
    @Json(name = "odo_threshold") val odoThreshold: BigDecimal,
    @Json(name = "recurring") val recurring: Int,
    @Json(name = "veh_list_array") val vehListArray: String,
    @Json(name = "action") val mAction: Int
) : Parcelable {
    /**
     * The mapping function pairs ADD_OPERATION or EDIT_OPERATION with ADD_EDIT_QUERY_STRING, and
     * pairs an empty operation with DELETE_QUERY_STRING.
     */
    companion object {
        const val ADD_OPERATION = "create"
        const val EDIT_OPERATION = "update"
        const val ADD_EDIT_QUERY_STRING = "add_inspection_schedule"
        const val DELETE_QUERY_STRING = "delete_inspection_schedule"
        
        @JvmField
        val CREATOR: Parcelable.Creator<InspectionScheduleRequest> = object : Parcelable.Creator<InspectionScheduleRequest> {
            // Every String property is non-null, so writeString never writes a null here and each
            // readString()!! holds for a parcel written by writeToParcel.
            override fun createFromParcel(parcel: Parcel): InspectionScheduleRequest {
                // Arguments are positional, so each read must line up with the matching write:
                // seven strings, four ints, then dueOdo, and so on down to mAction.
                return InspectionScheduleRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as BigDecimal,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            // The array starts with all entries null, so its element type is nullable.
            override fun newArray(size: Int): Array<InspectionScheduleRequest?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeString(syncVersion)
        dest.writeString(operation)
        dest.writeString(queryString)
        dest.writeString(email)
        dest.writeString(inspectionScheduleId)
        dest.writeString(inspectionFormId)
        dest.writeInt(daysThreshold)
        dest.writeInt(daysThresholdUnit)
        dest.writeInt(dueDays)
        dest.writeInt(dueDaysUnit)
        // BigDecimal is Serializable, so it is written whole, with its scale kept.
        dest.writeSerializable(dueOdo)
        // The flag tells the reader whether a long follows: null writes only 0, while 1700 writes
        // 1 and then 1700; createFromParcel reads the flag and calls readLong only when it is not
        // 0.
        if (dueOnDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(dueOnDate)
        }
        // dueOnOdo needs no flag, because writeSerializable accepts null and readSerializable then
        // returns null, which the BigDecimal? cast keeps.
        dest.writeSerializable(dueOnOdo)
        dest.writeString(emails)
        dest.writeString(desc)
        dest.writeLong(lastInspectionDate)
        dest.writeSerializable(lastInspectionOdo)
        dest.writeSerializable(odoThreshold)
        dest.writeInt(recurring)
        dest.writeString(vehListArray)
        // mAction is the last value written, and createFromParcel reads it last.
        dest.writeInt(mAction)
    }
}
