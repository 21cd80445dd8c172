/*
 * Models a KPI response whose value holds a list of issue, work order and out-of-service counts
 * plus a success code. Moshi maps it from the JSON fields key, value, data and success, and it is
 * copied into an Android Parcel by hand. The outer type writes the key and then hands the same
 * parcel to Value, which hands it to each Detail. Each CREATOR must read fields in exactly the
 * order they were written: key, list size, three ints per Detail, then success.
 */
package ixdavel.andriod.lanteza.core.data.dashboard.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class KpiRecordsInfo(
    @Json(name = "key")
    val key: String,
    @Json(name = "value")
    val value: Value,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // Value writes into the same parcel with no length or marker of its own, so the creator
        // must read it immediately after the key.
        value.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KpiRecordsInfo> = object : Parcelable.Creator<KpiRecordsInfo> {
            override fun createFromParcel(parcel: Parcel): KpiRecordsInfo =
                KpiRecordsInfo(key = parcel.readString()!!, value = Value.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<KpiRecordsInfo?> = arrayOfNulls(size)
        }
    }

    data class Value(
        @Json(name = "data")
        val detail: List<Detail>,
        @Json(name = "success")
        val success: Int
    ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The list size goes first so the creator knows how many Detail records to read; an
            // empty list writes only size 0 followed by success, two ints in total.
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
                    // For dataSize 2 this reads six ints, three per Detail, before success; a
                    // negative size makes repeat run zero times.
                    repeat(dataSize) {
                        data.add(Detail.CREATOR.createFromParcel(parcel))
                    }

                    return Value(detail = data, success = parcel.readInt())
                }

                override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)
            }
        }

        data class Detail(
            @Json(name = "open_issues")
            val openIssues: Int,
            @Json(name = "open_work_orders")
            val openWorkOrders: Int,
            @Json(name = "out_of_service")
            val outOfService: Int
        ): Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(openIssues)
                parcel.writeInt(openWorkOrders)
                parcel.writeInt(outOfService)
            }
            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Detail> = object : Parcelable.Creator<Detail> {
                    // Named arguments are evaluated in source order, so the three reads line up
                    // with the openIssues, openWorkOrders, outOfService write order.
                    override fun createFromParcel(parcel: Parcel): Detail = Detail(
                        openIssues = parcel.readInt(),
                        openWorkOrders = parcel.readInt(),
                        outOfService = parcel.readInt()
                    )

                    override fun newArray(size: Int): Array<Detail?> = arrayOfNulls(size)
                }
            }
        }
    }
}
