/*
 * Carries one vehicle record as a sync request, turned into JSON by Moshi under snake_case keys
 * and passed between Android components as a Parcelable. Every property has a default, so callers
 * can set just the fields they need; syncVersion defaults to "v2" and tableName to "VEHICLE". The
 * Parcel constructor reads values in exactly the order writeToParcel writes them, and CREATOR is
 * the entry point Android uses to rebuild an instance. The BigDecimal amounts go through Java
 * serialization, while strings and ints use the typed Parcel calls.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class VehicleRequest constructor(
    @Json(name = "sync_version")
    val syncVersion: String = "v2",
    @Json(name = "email")
    var email: String = "",
    @Json(name = "operation")
    var operation: String = "",
    @Json(name = "tablename")
    val tableName: String = "VEHICLE",
    @Json(name = "additional_documents")
    val additionalDocuments: String = "",
    @Json(name = "cargo_value")
    val cargoValue: String = "",
    @Json(name = "front_tyre_info")
    val frontTyreInfo: String = "",
    @Json(name = "front_tyre_psi")
    val frontTyrePsi: BigDecimal = BigDecimal("0.00"),
    @Json(name = "fuel_quality")
    val fuelQuality: String = "",
    @Json(name = "fuel_tank_capacity")
    val fuelTankCapacity: String = "",
    @Json(name = "fuel_type")
    val fuelType: String = "",
    @Json(name = "group_id")
    val groupId: String = "",
    @Json(name = "height")
    val height: String = "",
    @Json(name = "length")
    val length: String = "",
    @Json(name = "license_no")
    val licenseNo : String = "",
    @Json(name = "make")
    val make: String = "",
    @Json(name = "max_payload")
    val maxPayload: String = "",
    @Json(name = "model")
    val model: String = "",
    @Json(name = "oil")
    val oil: String = "",
    @Json(name = "oil_capacity")
    val oilCapacity: String = "",
    @Json(name = "primary_meter")
    val primaryMeter: String = "",
    @Json(name = "rear_tyre_info")
    val rearTyreInfo: String = "",
    @Json(name = "rear_tyre_psi")
    val rearTyrePsi: BigDecimal = BigDecimal("0.00"),
    @Json(name = "secondary_status")
    val secondaryStatus: Int = 0,
    @Json(name = "starting_odo")
    val startingOdo: BigDecimal = BigDecimal("0.00"),
    @Json(name = "veh_active")
    val vehActive: Int = 0,
    @Json(name = "veh_id")
    val vehId: String = "",
    @Json(name = "veh_img")
    val vehImg: String = "",
    @Json(name = "veh_type")
    val vehType: String = "",
    @Json(name = "vehicle_name")
    val vehicleName: String = "",
    @Json(name = "vin_no")
    val vinNo: String = "",
    @Json(name = "weight")
    val weight: String = "",
    @Json(name = "width")
    val width: String = "",
    @Json(name = "custom_specs")
    val customSpecs: String? = "",
    @Json(name = "year")
    val year: Int = 0,
    @Json(name = "purchase_price")
    var purchasePrice: BigDecimal = BigDecimal("0.00"),
    @Json(name = "provider_type_1")
    var providerType1: Int = 0,
    @Json(name = "action")
    val action: Int = 0
) : Parcelable{
    // Reads fields positionally, so the sequence here must match writeToParcel exactly. The !! on
    // each string throws NullPointerException if a null was written; customSpecs is the only
    // string read without !! and may stay null. Each BigDecimal is cast back from
    // readSerializable.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as BigDecimal,
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readSerializable() as BigDecimal,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    // Writes all 38 constructor values in declaration order. A new property must be written here
    // and read in the Parcel constructor at the same position. For example, frontTyrePsi is the
    // 8th value in both places, written with writeSerializable and read with readSerializable.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(syncVersion)
        parcel.writeString(email)
        parcel.writeString(operation)
        parcel.writeString(tableName)
        parcel.writeString(additionalDocuments)
        parcel.writeString(cargoValue)
        parcel.writeString(frontTyreInfo)
        // Java serialization keeps the BigDecimal's scale, so a default of 0.00 comes back as 0.00
        // and not as 0.
        parcel.writeSerializable(frontTyrePsi)
        parcel.writeString(fuelQuality)
        parcel.writeString(fuelTankCapacity)
        parcel.writeString(fuelType)
        parcel.writeString(groupId)
        parcel.writeString(height)
        parcel.writeString(length)
        parcel.writeString(licenseNo)
        parcel.writeString(make)
        parcel.writeString(maxPayload)
        parcel.writeString(model)
        parcel.writeString(oil)
        parcel.writeString(oilCapacity)
        parcel.writeString(primaryMeter)
        parcel.writeString(rearTyreInfo)
        parcel.writeSerializable(rearTyrePsi)
        parcel.writeInt(secondaryStatus)
        parcel.writeSerializable(startingOdo)
        parcel.writeInt(vehActive)
        parcel.writeString(vehId)
        parcel.writeString(vehImg)
        parcel.writeString(vehType)
        parcel.writeString(vehicleName)
        parcel.writeString(vinNo)
        parcel.writeString(weight)
        parcel.writeString(width)
        // customSpecs is the one nullable string. writeString accepts null here, and readString
        // returns it unchanged on the other side.
        parcel.writeString(customSpecs)
        parcel.writeInt(year)
        parcel.writeSerializable(purchasePrice)
        parcel.writeInt(providerType1)
        parcel.writeInt(action)
    }

    // Returns 0 because the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // to unparcel it.
    companion object CREATOR : Parcelable.Creator<VehicleRequest> {
        override fun createFromParcel(parcel: Parcel): VehicleRequest {
            return VehicleRequest(parcel)
        }

        override fun newArray(size: Int): Array<VehicleRequest?> {
            // Returns an array of the requested size filled with nulls, which the framework fills
            // in when it unparcels arrays of this type.
            return arrayOfNulls(size)
        }
    }
}
