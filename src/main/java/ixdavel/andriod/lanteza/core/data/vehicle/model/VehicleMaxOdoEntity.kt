/*
 * Holds a vehicle id and its maximum odometer reading as a BigDecimal, mapped by Moshi to the JSON
 * keys veh_id and max_odo. Parcelable support is written by hand: writeToParcel and CREATOR must
 * handle the fields in the same order. Both fields have defaults, so either JSON key may be
 * missing.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class VehicleMaxOdoEntity(
    @Json(name = "veh_id")
    val vehId: String = "",

    @Json(name = "max_odo")
    var maxOdo: BigDecimal = BigDecimal("0.00"),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            // The order written here, the string and then the serialized BigDecimal, is the order
            // createFromParcel reads back.
            writeString(vehId)
            writeSerializable(maxOdo)
        }
    }

    companion object {
        const val TABLE_NAME = "MAX_ODO"
        const val PRIMARY_KEY = "vehId"

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleMaxOdoEntity> =
            object : Parcelable.Creator<VehicleMaxOdoEntity> {
                override fun createFromParcel(parcel: Parcel): VehicleMaxOdoEntity {
                    return with(parcel) {
                        // The !! and the cast throw if the parcel does not hold a string followed
                        // by a BigDecimal in that order.
                        VehicleMaxOdoEntity(
                            vehId = readString()!!,
                            maxOdo = readSerializable() as BigDecimal,
                        )
                    }
                }

                override fun newArray(size: Int): Array<VehicleMaxOdoEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
