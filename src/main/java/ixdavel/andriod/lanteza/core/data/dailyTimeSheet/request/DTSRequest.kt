/*
 * Carries one daily timesheet entry as a Moshi-named request body. The sync version, operation and
 * query fields default to fixed values. It is Parcelable, so it can be passed between Android
 * components.
 */
package ixdavel.andriod.lanteza.core.data.dailyTimeSheet.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class DTSRequest(
    @Json(name = "sync_version") val syncVersion: String="v2",
    @Json(name = "operation") val operation: String = "create",
    @Json(name = "querystring") val querystring: String = "insert_daily_sheet",
    @Json(name = "email") var email: String? = "",
    @Json(name = "timesheet_date") val timesheetDate: Long,
    @Json(name = "timesheet_img") val timesheetImg : String,
    @Json(name = "veh_id") val vehId: String
) : Parcelable {

    /**
     * Writes the fields in declaration order, and createFromParcel reads them back in that same
     * order. Reordering either side would shift every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(syncVersion)
        dest.writeString(operation)
        dest.writeString(querystring)
        dest.writeString(email)
        dest.writeLong(timesheetDate)
        dest.writeString(timesheetImg)
        dest.writeString(vehId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DTSRequest> {
        override fun createFromParcel(parcel: Parcel): DTSRequest {
            // Every string except email is asserted non-null with !!, so a parcel holding null in
            // any of those slots throws NullPointerException.
            return DTSRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DTSRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object  {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android looks up by name when it
         * unparcels the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DTSRequest> = Creator()
    }
}
