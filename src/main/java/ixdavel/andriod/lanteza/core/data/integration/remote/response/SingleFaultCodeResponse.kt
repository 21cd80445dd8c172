/*
 * Holds the server's reply for one vehicle fault record, which may be absent: a numeric success
 * flag, a message and an optional entity, filled from JSON by Moshi field names. For Parcel
 * transport, a presence marker is written before the entity so that a null value survives the
 * round trip. The read and write sides must keep the same order: success, message, marker, then
 * the entity's fields.
 */
package ixdavel.andriod.lanteza.core.data.integration.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import ixdavel.andriod.lanteza.core.data.integration.model.VehicleFaultEntity

data class SingleFaultCodeResponse(
    @Json(name = "success") val success: Int,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: VehicleFaultEntity?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        // A leading 0 marks a missing entity
        if (parcel.readInt() == 0) null else VehicleFaultEntity.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(success)
        dest.writeString(message)
        // For example, null data writes success, message and 0, and nothing more; otherwise 1 is
        // written and the entity's fields follow. The reader treats any nonzero marker as present.
        if (data == null) dest.writeInt(0) else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    override fun toString(): String {
        return "SingleFaultCodeResponse(success=$success, message=$message, data=$data)"
    }

    companion object CREATOR : Parcelable.Creator<SingleFaultCodeResponse> {
        override fun createFromParcel(parcel: Parcel): SingleFaultCodeResponse {
            return SingleFaultCodeResponse(parcel)
        }

        override fun newArray(size: Int): Array<SingleFaultCodeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
