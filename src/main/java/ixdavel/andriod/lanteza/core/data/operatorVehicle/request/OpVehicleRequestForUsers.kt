/*
 * Carries a request that links one operator id to a list of vehicle ids, along with the
 * requester's email, sync version, operation, query string, the edited user's email and an int
 * action. Moshi converts it to and from JSON through its generated adapter. Parcelable lets it
 * travel between Android components. writeToParcel and CREATOR must handle the fields in the same
 * order, because a parcel is read back strictly in sequence.
 */
package ixdavel.andriod.lanteza.core.data.operatorVehicle.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpVehicleRequestForUsers(
    @Json(name="email") val email: String = "",
    @Json(name = "sync_version")
    val syncVersion: String = "v2",
    @Json(name = "operation")
    val operation: String = "update",
    @Json(name = "querystring")
    val queryString: String = "",
    @Json(name = "edit_user_email")
    val editUserEmail: String = "",
    @Json(name = "operator_id")
    val operatorId: String = "",
    @Json(name = "vehicle_id")
    val vehicleId: List<String> = emptyList(),
    @Json(name = "action")
    val action: Int = 0) : Parcelable {

    /**
     * Writes the fields in constructor order. The list goes through writeStringList so that
     * createFromParcel can rebuild it with createStringArrayList.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(syncVersion)
        parcel.writeString(operation)
        parcel.writeString(queryString)
        parcel.writeString(editUserEmail)
        parcel.writeString(operatorId)
        parcel.writeStringList(vehicleId)
        parcel.writeInt(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Query-string constant kept beside the request. The queryString property itself defaults
         * to empty, so it holds this value only when a caller passes it in.
         */
        const val QUERY_STRING_VEHICLES_FOR_USER = "operator_vehicle_update"
        @JvmField
        val CREATOR = object : Parcelable.Creator<OpVehicleRequestForUsers> {
            override fun createFromParcel(parcel: Parcel): OpVehicleRequestForUsers {
                // Reads the values back in exactly the order writeToParcel wrote them. Each !!
                // throws NullPointerException if the parcel held a null in that slot.
                return OpVehicleRequestForUsers(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                        parcel.readInt())
            }

            // Backs Parcelable array creation. Every slot starts as null.
            override fun newArray(size: Int): Array<OpVehicleRequestForUsers?> {
                return arrayOfNulls(size)
            }
        }
    }

}
