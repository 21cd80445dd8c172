/*
 * Mirrors OpVehicleRequestForUsers with the cardinality reversed: a list of operator ids and a
 * single vehicle id. The vehicle id is sent under the JSON key veh_id rather than vehicle_id.
 * @JsonClass asks Moshi to generate an adapter for it, and Parcelable lets it travel in Android
 * bundles. writeToParcel and CREATOR share one field order.
 */
package ixdavel.andriod.lanteza.core.data.operatorVehicle.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpVehicleRequestForVehicles(
        @Json(name = "email")
        val email: String = "",
        @Json(name = "sync_version")
        val syncVersion: String = "v2",
        @Json(name = "operation")
        val operation: String = "update",
        @Json(name = "querystring")
        val queryString: String = "",
        @Json(name = "edit_user_email")
        val editUserEmail: String = "",
        @Json(name = "operator_id")
        val operatorId: List<String> = emptyList(),
        @Json(name = "veh_id")
        val vehicleId: String = "",
        @Json(name = "action")
        val action: Int = 0) : Parcelable {

    /**
     * Follows constructor order. Because operatorId is the list here, writeStringList takes the
     * sixth slot and writeString takes the seventh.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(syncVersion)
        parcel.writeString(operation)
        parcel.writeString(queryString)
        parcel.writeString(editUserEmail)
        parcel.writeStringList(operatorId)
        parcel.writeString(vehicleId)
        parcel.writeInt(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Query-string constant for this request type. queryString stays empty unless a caller
         * supplies this value.
         */
        const val QUERY_STRING_USERS_FOR_VEHICLE = "vehicle_operator_update"
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpVehicleRequestForVehicles> {
            override fun createFromParcel(parcel: Parcel): OpVehicleRequestForVehicles {
                // Reads the same sequence back. Swapping createStringArrayList and readString in
                // positions six and seven would misread the parcel. Each !! throws
                // NullPointerException on a null entry.
                return OpVehicleRequestForVehicles(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                        parcel.readString()!!,
                        parcel.readInt())
            }

            // Backs Parcelable array creation, with every slot initially null.
            override fun newArray(size: Int): Array<OpVehicleRequestForVehicles?> {
                return arrayOfNulls(size)
            }
        }
    }
}
