/*
 * Carries a response made of two integers named success and code, a message string and an
 * AvailableData payload. Moshi reads it from JSON, and Android passes it between components as a
 * Parcelable.
 */
package ixdavel.andriod.lanteza.core.data.ulf.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableDataResponse(
	@Json(name="success")
	val success: Int = 0,
	@Json(name="code")
	val code: Int = 0,
	@Json(name="message")
	val message:  String = "",
	@Json(name="data")
	val data: AvailableData = AvailableData()
)  : Parcelable
{
	override fun describeContents(): Int {
		return 0
	}

	// Field order here is the wire format, and createFromParcel must read in exactly this order.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(success)
		dest.writeInt(code)
		dest.writeString(message)
		data.writeToParcel(dest, flags)
	}

	class Creator  : Parcelable.Creator<AvailableDataResponse>
	{
		override fun createFromParcel(parcel: Parcel): AvailableDataResponse
		{
			// Reads the two ints and then the string, then hands the rest of the parcel to
			// AvailableData's creator, mirroring writeToParcel.
			return AvailableDataResponse(
				parcel.readInt(),
				parcel.readInt(),
				parcel.readString()!!,
				AvailableData.CREATOR.createFromParcel(parcel),
			)
		}

		override fun newArray(size: Int): Array<AvailableDataResponse?>
		{
			return arrayOfNulls(size)
		}
	}

	companion object
	{
		@JvmField
		val CREATOR: Parcelable.Creator<AvailableDataResponse> = Creator()
	}
}
