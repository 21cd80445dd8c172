/*
 * Models a vehicle downtime KPI response whose value holds a list of nullable downtime numbers and
 * a success code. Moshi maps it from JSON, and it is flattened into an Android Parcel by hand. The
 * outer type writes the key and then hands the same parcel to Value, which writes a list count,
 * each Detail, then success; each CREATOR reads them back in that order. Detail entries vary in
 * length, with a null one taking one int and a present one an int plus a long, so reading must
 * walk them in sequence.
 */
package ixdavel.andriod.lanteza.core.data.dashboard.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class KpiVehicleDowntimeInfo(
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
        val CREATOR: Parcelable.Creator<KpiVehicleDowntimeInfo> = object : Parcelable.Creator<KpiVehicleDowntimeInfo> {
            override fun createFromParcel(parcel: Parcel): KpiVehicleDowntimeInfo =
                KpiVehicleDowntimeInfo(key = parcel.readString()!!, value = Value.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<KpiVehicleDowntimeInfo?> = arrayOfNulls(size)
        }
    }

    data class Value(
        @Json(name = "data")
        val detail: List<Detail>,
        @Json(name = "success")
        val success: Int
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count comes first so the reader knows how many Detail entries follow, and
            // success is written after them.
            parcel.writeInt(detail.size)
            detail.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeInt(success)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Value> = object : Parcelable.Creator<Value> {
                override fun createFromParcel(parcel: Parcel): Value {
                    val dataSize: Int = parcel.readInt()
                    val data = mutableListOf<Detail>()
                    // For details [500, null] the stream after the count is 1, 500L, 0, then
                    // success; a mismatch in count or flags shifts every later read.
                    repeat(dataSize) {
                        data.add(Detail.CREATOR.createFromParcel(parcel))
                    }

                    return Value(detail = data, success = parcel.readInt())
                }

                override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)
            }
        }

        data class Detail(
            @Json(name = "down_time")
            val downTime: Long?,
        ): Parcelable {
            // A presence flag (1 or 0) precedes the optional value
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // let returns the Unit from writeLong, which is non-null, so the run branch
                // executes only when downTime is null.
                downTime?.let {
                    parcel.writeInt(1)
                    parcel.writeLong(it)
                } ?: run {
                    parcel.writeInt(0)
                }
            }
            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Detail> = object : Parcelable.Creator<Detail> {
                    override fun createFromParcel(parcel: Parcel): Detail = Detail(
                        downTime = if(parcel.readInt() == 0)
                            null else parcel.readLong()
                    )

                    override fun newArray(size: Int): Array<Detail?> = arrayOfNulls(size)
                }
            }
        }
    }
}
