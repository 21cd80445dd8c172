/*
 * Holds fill-up receipt fields that Moshi maps from snake_case JSON keys, all as nullable strings,
 * so a missing key becomes null instead of failing. It is Parcelable, so it can be passed between
 * Android components. writeToParcel and createFromParcel form one pair: a parcel is read back
 * purely by position, so both must list the twelve fields in the same order.
 */
package ixdavel.andriod.lanteza.core.data.fillup.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class FillUpAiEntity(
    @Json(name = "card_number") val cardNumber: String? = null,
    @Json(name = "filling_station") val fillingStation: String? = null,
    @Json(name = "fillup_date") val fillupDate: String? = null,
    @Json(name = "fillup_time") val fillupTime: String? = null,
    @Json(name = "fuel_brand") val fuelBrand: String? = null,
    @Json(name = "fuel_type") val fuelType: String? = null,
    @Json(name = "octane") var octane: String? = null,
    @Json(name = "odo") val odo: String? = null,
    @Json(name = "qty") val qty: String? = null,
    @Json(name = "qty_unit") val qtyUnit: String? = null,
    @Json(name = "total_cost") val totalCost: String? = null,
    @Json(name = "transaction_type") val transactionType: String? = null,
) : Parcelable {

    /**
     * Writes fields in constructor order; reordering here without reordering createFromParcel
     * would shift every value into the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardNumber)
        dest.writeString(fillingStation)
        dest.writeString(fillupDate)
        dest.writeString(fillupTime)
        dest.writeString(fuelBrand)
        dest.writeString(fuelType)
        dest.writeString(octane)
        dest.writeString(odo)
        dest.writeString(qty)
        dest.writeString(qtyUnit)
        dest.writeString(totalCost)
        dest.writeString(transactionType)
    }

    override fun describeContents(): Int {
        // Zero because only strings are written, with no file descriptors.
        return 0
    }

    /**
     * Parses fillupDate + fillupTime ("yyyy-MM-dd" + "HH:mm") into epoch millis
     * using the default timezone; returns null if either part is missing or unparseable.
     */
    fun getParsedDate(): Long? {
        if (fillupDate == null || fillupTime == null) return null
        // runCatching turns any parse exception into a null result rather than a crash.
        return runCatching {
            // A fresh formatter per call avoids sharing SimpleDateFormat, which is not
            // thread-safe.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            val date = sdf.parse("$fillupDate $fillupTime")
            val calendar = Calendar.getInstance()
            if (date != null) calendar.time = date
            calendar.timeInMillis
        }.getOrNull()
    }

    /**
     * Naming the companion CREATOR exposes the static field Android looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<FillUpAiEntity> {
        override fun createFromParcel(parcel: Parcel): FillUpAiEntity {
            // Arguments map to constructor parameters in declaration order, mirroring
            // writeToParcel; null strings round-trip as null.
            return FillUpAiEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FillUpAiEntity?> {
            return arrayOfNulls(size)
        }
    }
}
