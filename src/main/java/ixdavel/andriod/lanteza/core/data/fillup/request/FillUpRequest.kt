/*
 * Carries one fill-up record as a JSON sync request body, read and written by a Moshi-generated
 * adapter, and also passes it between Android components as a Parcelable. writeToParcel writes
 * every property in constructor order, and CREATOR reads them back positionally in that same
 * order, so adding, removing or reordering a property means changing the constructor, the writes
 * and the reads together. The extension function at the end builds a request from a fill-up joined
 * with its vehicle and organisation. It picks "create" or "update" from the sync operation and
 * computes effective distance and volume factors from the organisation's units and the vehicle's
 * primary meter.
 */
package ixdavel.andriod.lanteza.core.data.fillup.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import app.format.UnitConversions
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillupEntityVehicleOrganisationRef

/**
 * qty, totalCost and receiptImgName have no defaults, so every caller must pass them and the
 * generated adapter rejects JSON that lacks them; every other property falls back to the default
 * shown when absent.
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

    // Returns 0 because none of the written values is a file descriptor.
    override fun describeContents(): Int = 0

    // Every String property is non-null, so no string slot is ever written as null;
    // createFromParcel relies on this when it applies !! to each readString.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(email)
        dest.writeString(syncVersion)
        dest.writeString(operation)
        dest.writeString(fillupId)
        dest.writeLong(orgId)
        dest.writeString(vehId)
        dest.writeString(userId)
        dest.writeLong(fillupDate)
        // Parcel has no BigDecimal primitive, so odo, qty and totalCost go through Java
        // serialization here and are cast back to BigDecimal on read.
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

    // Android looks up a static field named CREATOR by reflection, which @JvmField exposes from
    // the companion object.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FillUpRequest> {
            // Arguments are positional, so each read must sit at the same index as its write; a
            // mismatch either throws on a cast or !! or silently shifts values into the wrong
            // properties.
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

            override fun newArray(size: Int): Array<FillUpRequest?> = arrayOfNulls(size)
        }
    }
}

/**
 * Converts a fill-up together with its vehicle and organisation into a sync request.
 */
fun FillupEntityVehicleOrganisationRef.toFillupRequest(syncOperation: SyncOperation): FillUpRequest {
    // Only ADD becomes "create"; every other SyncOperation value is sent as "update".
    val operation = when (syncOperation) {
        SyncOperation.ADD -> "create"
        else -> "update"
    }

    // The factor depends on the organisation's distance unit and the vehicle's primary meter. It
    // is narrowed to Double when the request is built, so any precision beyond a double is
    // dropped.
    val effDistFact: BigDecimal = UnitConversions.distanceConversionFactor(organisationEntity.distance, vehicleEntity.primaryMeter)
    // Vehicles whose primary meter is exactly "Hours" use hourlyConsumption, which is nullable and
    // asserted with !!, so a null value throws here for such vehicles; all other vehicles use
    // consumption.
    val effVolFact: BigDecimal = if (vehicleEntity.primaryMeter == "Hours") {
        UnitConversions.volumeConversionFactor(organisationEntity.hourlyConsumption!!, organisationEntity.volume)
    } else {
        UnitConversions.volumeConversionFactor(organisationEntity.consumption, organisationEntity.volume)
    }

    // Binds the receiver's entity property to a local with its type stated, so each field read
    // below comes from the FillUpEntity.
    val entity: FillUpEntity = entity
    // Null optional fields become "", except octane, which becomes "0", and latitude and
    // longitude, which become 0f. filledBy is asserted non-null, so a null throws. Receipt names
    // are joined with ":::", so ["a.jpg", "b.jpg"] becomes "a.jpg:::b.jpg" and an empty list
    // becomes "". email is left empty, syncVersion keeps its "v2" default, and distFact and
    // volFact are fixed at 1.
    return FillUpRequest(
        email = "",
        operation = operation,
        fillupId = entity.fillupId,
        orgId = entity.orgId,
        vehId = entity.vehId,
        userId = entity.userId,
        fillupDate = entity.fillupDate,
        odo = entity.odo,
        odoUnit = entity.odoUnit,
        qty = entity.qty,
        qtyUnit = entity.qtyUnit,
        pFill = entity.pFill,
        mFill = entity.mFill,
        totalCost = entity.totalCost,
        currency = entity.currency ?: "",
        fuelType = entity.fuelType ?: "",
        octane = entity.octane ?: "0",
        fuelBrand = entity.fuelBrand ?: "",
        fillingStation = entity.fillingStation ?: "",
        transactionType = entity.transactionType ?: "",
        cardNumber = entity.cardNumber ?: "",
        operatorUserid = entity.filledBy!!,
        latitude = entity.latitude ?: 0f,
        longitude = entity.longitude ?: 0f,
        receiptImgName = entity.receiptImgName.joinToString(":::"),
        comments = entity.comments ?: "",
        action = entity.mAction,
        source = "mobile",
        distFact = 1,
        effdistfact = effDistFact.toDouble(),
        effvolfact = effVolFact.toDouble(),
        volFact = 1
    )
}
