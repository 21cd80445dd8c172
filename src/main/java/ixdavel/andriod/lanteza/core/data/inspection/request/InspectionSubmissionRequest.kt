package ixdavel.andriod.lanteza.core.data.inspection.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal

data class InspectionSubmissionRequest(

    @Json(name = "sync_version") val syncVersion: String = "v2",
    @Json(name = "querystring") val querystring: String = "addEditRenviTo",
    @Json(name = "operation") val operation: String,
    @Json(name = "email") var email: String = "",
    @Json(name = "inspection_id") val inspectionId: String ,
    @Json(name = "form_id") val formId: String ,
    @Json(name = "veh_id") val vehId: String ,
    @Json(name = "inspection_by") val inspectionBy: String ,
    @Json(name = "inspection_date") val inspectionDate: Long ,
    @Json(name = "odo") val odo: BigDecimal,
    @Json(name = "signature") val signature: String,
    @Json(name = "start_time") val startTime: Long?,
    @Json(name = "end_time") val endTime: Long?,
    @Json(name = "comments") val comments: String,
    @Json(name = "action") val action: Int

    ): Parcelable {

    /**
     * Fields are written in constructor parameter order, defaults included, because
     * createFromParcel reads them back by position. Reordering either side shifts every later
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(syncVersion)
        parcel.writeString(querystring)
        parcel.writeString(operation)
        parcel.writeString(email)
        parcel.writeString(inspectionId)
        parcel.writeString(formId)
        parcel.writeString(vehId)
        parcel.writeString(inspectionBy)
        parcel.writeLong(inspectionDate)
        // The BigDecimal is written as a Serializable and cast back on read.
        parcel.writeSerializable(odo)
        parcel.writeString(signature)
        // A nullable Long is written as a 0/1 presence flag, followed by the value only when the
        // flag is 1. createFromParcel checks the same flag before reading a Long.
        if (startTime ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(startTime)
        }
        if (endTime ==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
        parcel.writeString(comments)
        parcel.writeInt(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<InspectionSubmissionRequest> {
        override fun createFromParcel(parcel: Parcel): InspectionSubmissionRequest {
            // Each readString()!! throws if the parcel held a null string in that slot.
            return InspectionSubmissionRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InspectionSubmissionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
