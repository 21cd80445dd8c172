/*
 * Holds one cost KPI entry that Moshi decodes from JSON, using the names given in @Json, and lets
 * it pass through an Android Parcel. KpiCost wraps a key and a Value, and Value holds a list of
 * Detail cost totals plus a success int. Each level writes its own fields and then writes the
 * nested level inline. The parcel is therefore one flat sequence, and every CREATOR must read it
 * in exactly the order it was written.
 */
package ixdavel.andriod.lanteza.core.data.dashboard.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.math.BigDecimal

@Keep
data class KpiCost(
    @Json(name = "key")
    val  key: String,
    @Json(name = "value")
    val  value: Value
):Parcelable{
    @Keep
    data class Value(
        @Json(name = "data")
        val  detail: List<Detail>,
        @Json(name = "success")
        val  success: Int
    ):Parcelable{
        /**
         * Each total is a nullable BigDecimal, so a null total stays distinct from zero.
         */
        @Keep
        data class Detail(
            @Json(name = "total_cost")
            val  totalCost: BigDecimal?,
            @Json(name = "total_expense_cost")
            val  totalExpenseCost: BigDecimal?,
            @Json(name = "total_fillup_cost")
            val  totalFillupCost: BigDecimal?,
            @Json(name = "total_ownership_cost")
            val  totalOwnershipCost: BigDecimal?,
            @Json(name = "total_service_cost")
            val  totalServiceCost: BigDecimal?
        ):Parcelable{
            override fun describeContents(): Int {
                return 0
            }
            /**
             * Writes the five totals in declaration order through Java serialization, which
             * records a null as well as a value. A null total therefore survives the round trip,
             * and createFromParcel reads the totals back in this same order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                    writeSerializable(this@Detail.totalCost)
                    writeSerializable(this@Detail.totalExpenseCost)
                    writeSerializable(this@Detail.totalFillupCost)
                    writeSerializable(this@Detail.totalOwnershipCost)
                    writeSerializable(this@Detail.totalServiceCost)
                }
            }
            companion object CREATOR : Parcelable.Creator<Detail> {
                override fun createFromParcel(parcel: Parcel): Detail {
                    return with(parcel) {
                        Detail(
                            readSerializable() as BigDecimal?,
                            readSerializable() as BigDecimal?,
                            readSerializable() as BigDecimal?,
                            readSerializable() as BigDecimal?,
                            readSerializable() as BigDecimal?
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
        /**
         * Writes the list length first, then each Detail inline with no class header, then success
         * last. For two details the parcel holds 2, detail one, detail two, then success.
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
                    // This count tells how many Detail records come before the success int.
                    // Reading success earlier would consume bytes that belong to a Detail.
                    val detailSize = readInt()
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
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Writes key and then the Value fields inline, so the parcel carries no type tag for Value and
     * must be read back with Value.CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(this@KpiCost.key)
            this@KpiCost.value.writeToParcel(this, flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<KpiCost> {
        override fun createFromParcel(parcel: Parcel): KpiCost {
            return with(parcel) {
                // key is declared non-null and is always written, so for parcels made by
                // writeToParcel readString returns a string and the !! holds.
                KpiCost(
                    readString()!!,
                    Value.CREATOR.createFromParcel(parcel)
                )
            }
        }
        override fun newArray(size: Int): Array<KpiCost?> {
            return arrayOfNulls(size)
        }
    }
}
