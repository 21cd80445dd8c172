/*
 * Holds the fields of a vehicle service request; Moshi turns it into JSON with snake_case keys,
 * and Android can pass it between components as a Parcelable. Defaults let a caller set only the
 * fields one operation needs. Money and odometer values are BigDecimal so decimals stay exact.
 * writeToParcel and createFromParcel must handle all 26 fields in the same order and with the same
 * types, because a Parcel stores values by position and has no field names.
 */
package ixdavel.andriod.lanteza.core.data.service.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ServiceRequest(
    @Json(name = "email")
    var email: String = "",
    @Json(name = "source")
    val source: String = "mobile",
    @Json(name = "sync_version")
    val syncVersion: String = "v2",
    @Json(name = "operation")
    val operation: String = "",
    @Json(name = "querystring")
    val querystring: String = "",
    @Json(name = "service_id")
    val serviceId: String = "",
    @Json(name = "operator_userid")
    val serviceBy: String?= null,
    @Json(name = "veh_id")
    val vehId: String = "",
    @Json(name = "card_number")
    val cardNumber: String = "",
    @Json(name = "comments")
    val comments: String = "",
    @Json(name = "currency")
    val currency: String? = "",
    @Json(name = "latitude")
    val latitude: Double = 0.0,
    @Json(name = "longitude")
    val longitude: Double = 0.0,
    @Json(name = "odo")
    val odo: BigDecimal = BigDecimal("0.00"),
    @Json(name = "odo_unit")
    val odoUnit: String = "",
    @Json(name = "receipt_img_name")
    val receiptImgName: String = "",
    @Json(name = "service_date")
    val serviceDate: Long = 0,
    @Json(name = "service_station")
    val serviceStation: String = "",
    @Json(name = "parts_total")
    val partsTotal: BigDecimal = BigDecimal("0.00"),
    @Json(name = "labor_total")
    val laborTotal: BigDecimal = BigDecimal("0.00"),
    @Json(name = "total")
    val grandTotal: BigDecimal = BigDecimal("0.00"),
    @Json(name = "tax")
    val tax: BigDecimal = BigDecimal("0.00"),
    @Json(name = "discount")
    val discount: BigDecimal = BigDecimal("0.00"),
    @Json(name = "transaction_type")
    val transactionType: String = "",
    @Json(name = "total_time")
    var totalTime: Long = 0,
    @Json(name = "action")
    val action: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceRequest> = object : Parcelable.Creator<ServiceRequest> {
            override fun createFromParcel(parcel: Parcel): ServiceRequest {
                // Arguments are read by position in the order writeToParcel wrote them. Only the
                // serviceBy and currency slots are read without !!, because only those parameters
                // are nullable. A null read into any other string slot throws a
                // NullPointerException. BigDecimal values come back through readSerializable and a
                // cast.
                return ServiceRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,

                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,

                    parcel.readString(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString()!!,

                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString()!!,
                    parcel.readLong(),

                    parcel.readInt()
                )
            }

            // Android uses this to size an array of the type; all its slots start as null.
            override fun newArray(size: Int): Array<ServiceRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Zero sets no content flags, such as the one that marks a parcel as holding file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.email)
        dest.writeString(this.source)
        dest.writeString(this.syncVersion)
        dest.writeString(this.operation)
        dest.writeString(this.querystring)

        dest.writeString(this.serviceId)
        // writeString accepts null, so a null serviceBy or currency is read back as null.
        dest.writeString(this.serviceBy)
        dest.writeString(this.vehId)
        dest.writeString(this.cardNumber)
        dest.writeString(this.comments)

        dest.writeString(this.currency)
        dest.writeDouble(this.latitude)
        dest.writeDouble(this.longitude)
        // writeSerializable stores the BigDecimal with its scale, so a value of 0.00 comes back
        // with two decimal places.
        dest.writeSerializable(this.odo)
        dest.writeString(this.odoUnit)

        dest.writeString(this.receiptImgName)
        dest.writeLong(this.serviceDate)
        dest.writeString(this.serviceStation)
        dest.writeSerializable(this.partsTotal)
        dest.writeSerializable(this.laborTotal)
        dest.writeSerializable(this.grandTotal)
        dest.writeSerializable(this.tax)
        dest.writeSerializable(this.discount)
        dest.writeString(this.transactionType)
        dest.writeLong(this.totalTime)

        // action is written last. A new field must go at the same position here and in
        // createFromParcel, or every later value is read into the wrong slot.
        dest.writeInt(this.action)
    }
}
