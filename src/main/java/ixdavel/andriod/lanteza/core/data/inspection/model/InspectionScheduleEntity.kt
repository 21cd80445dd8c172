/*
 * Holds one inspection schedule for a vehicle, filled from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable. writeToParcel writes every constructor field
 * in declaration order, and CREATOR reads them back by position in that same order. Adding,
 * removing or reordering a field therefore requires the same change in both places, or later reads
 * shift onto the wrong values.
 */
package ixdavel.andriod.lanteza.core.data.inspection.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.network.ReceiptStringToArrayAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

@JsonClass(generateAdapter = true)
data class InspectionScheduleEntity(
    @Json(name = "inspection_schedule_id") val inspectionScheduleId: String="",
    @Json(name = "inspection_form_id") val inspectionFormId: String="",
    @Json(name = "org_id") val orgId:Long=0 ,
    @Json(name = "veh_id") val vehId: String="",
    @Json(name = "last_inspection_date") val lastInspectionDate:Long=0,
    @Json(name = "last_inspection_odo") val lastInspectionOdo:BigDecimal=BigDecimal("0.00"),
    @Json(name = "due_days") val dueDays:Int=0,
    @Json(name = "due_days_unit") val dueDaysUnit:Int=0,
    @Json(name = "due_odo") val dueOdo:BigDecimal=BigDecimal("0.00"),
    @Json(name = "due_on_odo") var dueOnOdo:BigDecimal?=BigDecimal("0.00"),
    @Json(name = "due_on_date") var dueOnDate:Long?=0,
    @Json(name = "days_threshold") val daysThreshold:Int=0,
    @Json(name = "days_threshold_unit") val daysThresholdUnit:Int=0,
    @Json(name = "odo_threshold") val odoThreshold:BigDecimal=BigDecimal("0.00"),

    @ReceiptStringToArrayAnnotation
    @Json(name = "emails")
    val emails: List<String> = emptyList(),

    @Json(name = "recurring") val recurring:Int=0,
    @Json(name = "comments") val comments: String?="",

    @Json(name = "action") var mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated

) : Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inspectionScheduleId)
        dest.writeString(inspectionFormId)
        dest.writeLong(orgId)
        dest.writeString(vehId)
        dest.writeLong(lastInspectionDate)
        dest.writeSerializable(lastInspectionOdo)
        dest.writeInt(dueDays)
        dest.writeInt(dueDaysUnit)
        dest.writeSerializable(dueOdo)
        // dueOnOdo is nullable, and writeSerializable records null as well, so the matching read
        // casts to BigDecimal? rather than BigDecimal.
        dest.writeSerializable(dueOnOdo)
        // presence flag, followed by the value when it is set
        if(dueOnDate==null)
            dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            dest.writeLong(dueOnDate!!)
        }
        dest.writeInt(daysThreshold)
        dest.writeInt(daysThresholdUnit)
        dest.writeSerializable(odoThreshold)
        // The read side asserts this list with !!, and emails is non-null, so a list is always
        // present.
        dest.writeStringList(emails)
        dest.writeInt(recurring)
        // comments is the one nullable string, so its read is the only readString call without !!.
        dest.writeString(comments)
        dest.writeInt(mAction)
        // syncStatus is sent as its enum name, and SyncStatus.valueOf throws
        // IllegalArgumentException for a name it does not know.
        dest.writeString(syncStatus.name)
    }

    /**
     * 0 means no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "INSPECTION_SCHEDULE"
        const val FOREIGN_KEY_INSPECTION_FORM = "dalvoVoId"
        @JvmField
        val CREATOR = object : Parcelable.Creator<InspectionScheduleEntity> {
            override fun createFromParcel(parcel: Parcel): InspectionScheduleEntity {
                // Arguments are positional and follow the write order. For example, a null
                // dueOnDate writes only 0, the read sees 0 and passes null, and the next readInt
                // yields daysThreshold.
                return InspectionScheduleEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal?,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as BigDecimal,
                    parcel.createStringArrayList()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    SyncStatus.valueOf(parcel.readString()!!)
                )
            }

            // Returns an array of nulls of the given size that the framework fills as it reads.
            override fun newArray(size: Int): Array<InspectionScheduleEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
