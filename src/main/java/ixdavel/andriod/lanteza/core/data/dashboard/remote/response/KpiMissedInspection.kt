/*
 * Models a missed-inspection KPI entry that is decoded from JSON and passed between Android
 * components as a Parcelable. The outer object carries a key and a Value, and Value holds a list
 * of Detail records plus a success int. Each Detail is a nullable notInspected string and a total
 * vehicle count. The parcel is laid out as key, detail count, each Detail's two fields, then
 * success, and every CREATOR reads in exactly that order.
 */
package ixdavel.andriod.lanteza.core.data.dashboard.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class KpiMissedInspection(
    @Json(name = "key")
    val  key: String,
    @Json(name = "value")
    val  value: Value
):Parcelable {
    @Keep
    data class Value(
        @Json(name = "data")
        val  detail: List<Detail>,
        @Json(name = "success")
        val  success: Int
    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }
        /**
         * Each Detail is written by calling its writeToParcel directly, so no class name comes
         * before it and Value.CREATOR must rebuild it with Detail.CREATOR.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(this@Value.detail.size)
                for (detail in this@Value.detail) {
                    detail.writeToParcel(this, flags)
                }
                writeInt(this@Value.success)
            }
        }
        companion object CREATOR : Parcelable.Creator<Value> {
            override fun createFromParcel(parcel: Parcel): Value {
                return with(parcel) {
                    val detailSize = readInt()
                    // The list is presized to the count read above. A count of zero gives an empty
                    // list, and success is then read straight away.
                    val mutableListDetail: MutableList<Detail> = ArrayList(detailSize)
                    repeat(detailSize) {
                        mutableListDetail += Detail.CREATOR.createFromParcel(parcel)
                    }
                    Value(
                        mutableListDetail,
                        readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<Value?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Detail is declared beside Value rather than inside it, but Value's list and its parcel code
     * both use this type.
     */
    @Keep
    data class Detail(
        @Json(name = "notInspected")
        val  notInspected: String?,
        @Json(name = "total_vehicle_count")
        val  totalVehicleCount: Int
    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeString accepts null and readString then returns null, so a null notInspected comes
         * back as null. totalVehicleCount is written after it as a plain int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(this@Detail.notInspected)
                writeInt(this@Detail.totalVehicleCount)
            }
        }

        companion object CREATOR : Parcelable.Creator<Detail> {
            override fun createFromParcel(parcel: Parcel): Detail {
                return with(parcel) {
                    Detail(
                        readString(),
                        readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(this@KpiMissedInspection.key)
            this@KpiMissedInspection.value.writeToParcel(this, flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<KpiMissedInspection> {
        /**
         * The !! relies on key having been written non-null, which the non-null key property
         * ensures for parcels produced by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): KpiMissedInspection {
            return with(parcel) {
                KpiMissedInspection(
                    readString()!!,
                    Value.CREATOR.createFromParcel(parcel)
                )
            }
        }

        override fun newArray(size: Int): Array<KpiMissedInspection?> {
            return arrayOfNulls(size)
        }
    }
}
