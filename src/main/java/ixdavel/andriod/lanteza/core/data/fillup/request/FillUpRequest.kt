package ixdavel.andriod.lanteza.core.data.fillup.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi generates the JSON adapter. qty, totalCost and receiptImgName have no defaults, so JSON
 * missing them fails to parse. Other absent keys take the defaults shown, e.g. syncVersion becomes
 * "v2".
 */
@JsonClass(generateAdapter = true)
data class FillUpRequest (
    @Json(name = "email")           var email               : String        = "",
    @Json(name = "sync_version")    val syncVersion         : String        = "v2",
    @Json(name = "operation")       val operation           : String        = "",
    @Json(name = "fillup_id")       val fillupId            : String        = "",
    @Json(name = "org_id")          val orgId               : Long          = 0,
    @Json(name = "veh_id")          val vehId               : String        = "",
    @Json(name = "user_id")         val userId              : String        = "",
    @Json(name = "fillup_date")     val fillupDate          : Long          = 0,
    @Json(name = "odo")             val odo                 : BigDecimal    = BigDecimal("0.00"),
    @Json(name = "odo_unit")        val odoUnit             : String        = "",
    @Json(name = "qty")             val qty                 : BigDecimal,
    @Json(name = "qty_unit")        val qtyUnit             : String        = "",
    @Json(name = "p_fill")          val pFill               : Int           = 0,
    @Json(name = "m_fill")          val mFill               : Int           = 0,
    @Json(name = "total_cost")      val totalCost           : BigDecimal,
    @Json(name = "currency")        val currency            : String        = "",
    @Json(name = "fuel_type")       val fuelType            : String        = "",
    @Json(name = "octane")          val octane              : String        = "",
    @Json(name = "fuel_brand")      val fuelBrand           : String        = "",
    @Json(name = "filling_station") val fillingStation      : String        = "",
    @Json(name = "transaction_type") val transactionType    : String        = "",
    @Json(name = "card_number")      val cardNumber         : String        = "",
    @Json(name = "operator_userid")  val operatorUserid     : String        = "",
    @Json(name = "latitude")         val latitude           : Float         = 0.0f,
    @Json(name = "longitude")        val longitude          : Float         = 0.0f,
    @Json(name = "receipt_img_name") val receiptImgName     : String,
    @Json(name = "comments")         val comments           : String        = "" ,
    @Json(name = "action")           val action             : Int           = 0,
    @Json(name = "source")           val source             : String        = "" ,
    @Json(name = "dist_fact")        val distFact           : Int           = 0,
    @Json(name = "effdistfact")      val effdistfact        : Double        = 0.0,
    @Json(name = "effvolfact")       val effvolfact         : Double        = 0.0,
    @Json(name = "vol_fact")         val volFact            : Int           = 0
): Parcelable {

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int = 0

    // Parcel stores no field names. Every write here must stay in the same order as the positional
    // arguments in CREATOR. Adding, removing or reordering one side alone shifts every later value
    // into the wrong field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(syncVersion)
        dest.writeString(operation)
        dest.writeString(fillupId)
        dest.writeLong(orgId)
        dest.writeString(vehId)
        dest.writeString(userId)
        dest.writeLong(fillupDate)
        // BigDecimal goes through Serializable so its exact value and scale survive the round
        // trip. The reader must use readSerializable and cast back.
        dest.writeSerializable(odo)
        dest.writeString(odoUnit)
        dest.writeSerializable(qty)
        dest.writeString(qtyUnit)
        dest.writeInt(pFill)
        dest.writeInt(mFill)
        dest.writeSerializable(totalCost)
        dest.writeString(currency)
        dest.writeString(fuelType)
        dest.writeString(octane)
        dest.writeString(fuelBrand)
        dest.writeString(fillingStation)
        dest.writeString(transactionType)
        dest.writeString(cardNumber)
        dest.writeString(operatorUserid)
        dest.writeFloat(latitude)
        dest.writeFloat(longitude)
        dest.writeString(receiptImgName)
        dest.writeString(comments)
        dest.writeInt(action)
        dest.writeString(source)
        dest.writeInt(distFact)
        dest.writeDouble(effdistfact)
        dest.writeDouble(effvolfact)
        dest.writeInt(volFact)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FillUpRequest> {
            // Arguments are positional and follow the declaration order used by writeToParcel. The
            // !! holds because every string property is non-null when written.
            override fun createFromParcel(parcel: Parcel) = FillUpRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt()
                )

            // Slots start null and are filled by the caller.
            override fun newArray(size: Int): Array<FillUpRequest?> = arrayOfNulls(size)
        }
    }
}
