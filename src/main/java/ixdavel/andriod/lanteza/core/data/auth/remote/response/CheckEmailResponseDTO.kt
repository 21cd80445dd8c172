/*
 * Holds the reply to an email check as a success flag, a numeric code and a message, each
 * defaulting to zero or an empty string when absent, so it can be read from JSON by Moshi and
 * passed between Android components as a Parcelable.
 */
package ixdavel.andriod.lanteza.core.data.auth.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckEmailResponseDTO(
    @Json(name = "success")
    val success: Int = 0,
    @Json(name = "code")
    val code: Int = 0,
    @Json(name = "message")
    val message: String = "",
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(success)
        parcel.writeInt(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<CheckEmailResponseDTO> {
        /**
         * Reads the fields back in the same order writeToParcel wrote them; a null message fails
         * the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): CheckEmailResponseDTO {
            return CheckEmailResponseDTO(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CheckEmailResponseDTO?> {
            return arrayOfNulls(size)
        }
    }
}
