/*
 * Models a KPI reminder response whose value holds a single integer under the JSON field data,
 * plus a success code. Moshi maps it from JSON, and it is copied into an Android Parcel by hand.
 * The parcel layout is the key string followed by two ints, detail then success, and each CREATOR
 * reads them back in that same order.
 */
package ixdavel.andriod.lanteza.core.data.dashboard.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class KpiReminderInfo(
    @Json(name = "key")
    val key: String,
    @Json(name = "value")
    val value: Value,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        value.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KpiReminderInfo> = object : Parcelable.Creator<KpiReminderInfo> {
            // The !! throws NullPointerException if a null string is read where the key belongs.
            override fun createFromParcel(parcel: Parcel): KpiReminderInfo = KpiReminderInfo(key = parcel.readString()!!, value = Value.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<KpiReminderInfo?> = arrayOfNulls(size)
        }
    }

    data class Value(
        @Json(name = "data")
        val detail: Int,
        @Json(name = "success")
        val success: Int
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(detail)
            parcel.writeInt(success)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Value> = object : Parcelable.Creator<Value> {
                override fun createFromParcel(parcel: Parcel): Value {
                    // Arguments are evaluated left to right, so detail is read before success,
                    // matching the write order.
                    return Value(detail = parcel.readInt(), success = parcel.readInt())
                }

                override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)
            }
        }
    }
}
