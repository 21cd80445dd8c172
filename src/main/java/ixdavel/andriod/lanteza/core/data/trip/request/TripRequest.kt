/*
 * Holds one trip-insert request that Moshi turns into JSON under the names in each @Json
 * annotation, and that can also cross Android component boundaries as a Parcelable. writeToParcel
 * writes all 29 properties in constructor order, and CREATOR.createFromParcel reads them back in
 * the same order and passes them by position to the constructor. The constructor, writeToParcel
 * and createFromParcel must therefore list the fields in the same order. Any insertion, removal or
 * reordering in one of them has to be made in all three.
 */
package ixdavel.andriod.lanteza.core.data.trip.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * syncVersion and querystring default to "v2" and "insert_trip" unless a caller passes others.
 * email is the only var, so it can be changed after construction. The other properties are fixed
 * once built.
 */
data class TripRequest(
    @Json(name = "sync_version")
    val syncVersion: String = "v2",
    @Json(name = "querystring")
    val querystring:String ="insert_trip",
    @Json(name="operation")
    val operation:String,
    @Json(name="email")
    var email:String,
    @Json(name="insertTripId")
    val insertTripId:String,
    @Json(name="insertTripUserId")
    val insertTripUserId:String,
    @Json(name="insertTripVehId")
    val insertTripVehId:String,
    @Json(name="insertAvgSpeed")
    val insertAvgSpeed: BigDecimal,
    @Json(name="insertDepLatitude")
    val insertDepLatitude:String?,
    @Json(name="insertDepLongitude")
    val insertDepLongitude:String?,
    @Json(name="insertArrLatitude")
    val insertArrLatitude:String?,
    @Json(name="insertArrLongitude")
    val insertArrLongitude:String?,
    @Json(name="insertTripArrDate")
    val insertTripArrDate:Long,
    @Json(name="insertTripArrLoc")
    val insertTripArrLoc:String,
    @Json(name="insertTripArrOdo")
    val insertTripArrOdo:BigDecimal? = BigDecimal("0.00"),
    @Json(name="insertTripCurrency")
    val insertTripCurrency:String,
    @Json(name="insertTripDepDate")
    val insertTripDepDate:Long,
    @Json(name="insertTripDepLoc")
    val insertTripDepLoc:String,
    @Json(name="insertTripDepOdo")
    val insertTripDepOdo:BigDecimal = BigDecimal("0.00"),
    @Json(name="insertTripOdoUnit")
    val insertTripOdoUnit:String,
    @Json(name="insertTripTripBy")
    val insertTripTripBy:String,
    @Json(name="insertTripTripDistance")
    val insertTripTripDistance:BigDecimal,
    @Json(name="insertTripTripExpenses")
    val insertTripTripExpenses:String,
    @Json(name="insertTripTripFillups")
    val insertTripTripFillups:String,
    @Json(name="insertTripTripIncome")
    val insertTripTripIncome:String,
    @Json(name="insertTripTripTime")
    val insertTripTripTime:Long,
    @Json(name="insertTripReceiptImageName")
    val insertTripReceiptImageName:String,
    @Json(name="insertTripComments")
    val insertTripComments:String,
    @Json(name="insertTripAction")
    val insertTripAction:Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TripRequest> {
        override fun createFromParcel(parcel: Parcel): TripRequest {
            // Each read consumes the next value in the parcel, so a single mismatch shifts every
            // later field. The !! turns a null string into a NullPointerException. The four
            // coordinate strings and insertTripArrOdo are read without !! because their properties
            // accept null.
            return TripRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Called by the framework to allocate an array for a parcelled array of requests. Slots
         * start as null until filled.
         */
        override fun newArray(size: Int): Array<TripRequest?> {
            return arrayOfNulls(size)
        }
    }

    // The order here is the wire format that createFromParcel relies on. flags is not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(syncVersion)
        parcel.writeString(querystring)
        parcel.writeString(operation)
        parcel.writeString(email)
        parcel.writeString(insertTripId)
        parcel.writeString(insertTripUserId)
        parcel.writeString(insertTripVehId)
        // BigDecimal values go through Java serialization, which keeps both the unscaled value and
        // the scale. For example, the 0.00 default comes back with scale 2, so equals still
        // matches the sent object.
        parcel.writeSerializable(insertAvgSpeed)
        // writeString accepts null, so a missing coordinate survives the round trip as null.
        parcel.writeString(insertDepLatitude)
        parcel.writeString(insertDepLongitude)
        parcel.writeString(insertArrLatitude)
        parcel.writeString(insertArrLongitude)
        parcel.writeLong(insertTripArrDate)
        parcel.writeString(insertTripArrLoc)
        // A null insertTripArrOdo is written as a null serializable and read back as null through
        // the BigDecimal? cast.
        parcel.writeSerializable(insertTripArrOdo)
        parcel.writeString(insertTripCurrency)
        parcel.writeLong(insertTripDepDate)
        parcel.writeString(insertTripDepLoc)
        parcel.writeSerializable(insertTripDepOdo)
        parcel.writeString(insertTripOdoUnit)
        parcel.writeString(insertTripTripBy)
        parcel.writeSerializable(insertTripTripDistance)
        parcel.writeString(insertTripTripExpenses)
        parcel.writeString(insertTripTripFillups)
        parcel.writeString(insertTripTripIncome)
        parcel.writeLong(insertTripTripTime)
        parcel.writeString(insertTripReceiptImageName)
        parcel.writeString(insertTripComments)
        parcel.writeInt(insertTripAction)

    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }


}
