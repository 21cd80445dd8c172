/*
 * Holds the success flag, message and integer data of a vehicle validation reply, read from JSON
 * through Moshi and passed between Android components as a Parcelable. The parcel is written and
 * read field by field in the same order.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleValidationResponse(
    @Json(name = "success")
    val success: Int,
    @Json(name = "message")
    val message: String,
    @Json(name = "data")
    val data: Int
): Parcelable{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VehicleValidationResponse> = Creator()
    }

    class Creator : Parcelable.Creator<VehicleValidationResponse> {
        override fun createFromParcel(parcel: Parcel): VehicleValidationResponse {
            // Reads must follow the order used by writeToParcel (success, message, data); a null
            // message in the parcel throws here.
            return VehicleValidationResponse(parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }
        override fun newArray(size: Int): Array<VehicleValidationResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(success)
        dest.writeString(message)
        dest.writeInt(data)
    }
}
