/*
 * Carries a keyed odometer-validation record. Its nested value holds a screen name, a date as a
 * Long, an odometer reading and an integer success flag. The record is read from JSON through the
 * Moshi adapters and passed between Android components as a Parcelable. The outer class writes its
 * parcel by hand: the key first, then the fields the nested value writes itself. createFromParcel
 * must read them back in that same sequence.
 */
package ixdavel.andriod.lanteza.core.data.common.remote.respone

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Every parameter has a default, so the generated adapters can fall back to it for a field missing
 * from the JSON.
 */
@JsonClass(generateAdapter = true)
data class OdoValidationResponse(
    @Json(name = "key")
    val key: String = "",
    @Json(name = "value")
    val value: OdoValidationResponseValue = OdoValidationResponseValue()
) : Parcelable {
    /**
     * The odometer default keeps scale 2, so BigDecimal.equals, and with it this data class's
     * equals, treats it as unequal to a zero of another scale.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class OdoValidationResponseValue(
        @Json(name = "screen_name")
        val screenName: String = "",
        @Json(name = "date")
        val date: Long = 0L,
        @Json(name = "odometer")
        val odometer: BigDecimal = "0.00".toBigDecimal(),
        @Json(name ="success")
        val success: Int=0
    ): Parcelable

    companion object CREATOR : Parcelable.Creator<OdoValidationResponse> {
        override fun createFromParcel(parcel: Parcel): OdoValidationResponse {
            // readString can yield null; the !! turns that into a NullPointerException instead of
            // a null key.
            val key = parcel.readString()!!
            // Reads the nested value in the order its writeToParcel wrote it
            val valueObj = OdoValidationResponseValue(
                screenName = parcel.readString()!!,
                date = parcel.readLong(),
                odometer = parcel.readSerializable() as BigDecimal,
                success = parcel.readInt()
            )
            return OdoValidationResponse(key = key, value = valueObj)
        }

        override fun newArray(size: Int): Array<OdoValidationResponse?> {
            return arrayOfNulls(size)
        }
    }
      override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in step with createFromParcel: the key, then the nested value's own fields
     * appended by its writeToParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        value.writeToParcel(parcel, flags)
    }
}
