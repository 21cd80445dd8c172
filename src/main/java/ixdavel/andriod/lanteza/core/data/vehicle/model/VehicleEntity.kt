/*
 * Holds one vehicle record that is parsed from JSON by a Moshi-generated adapter, passed between
 * Android components as a Parcelable, and built from the domain VehicleItem. writeToParcel and
 * Creator.createFromParcel must write and read the fields in exactly the same order and encoding.
 * The nullable document list and the year each carry a leading int flag, BigDecimals go through
 * Serializable, and syncStatus travels as its enum constant name. The conversion from VehicleItem
 * flattens custom specs into one delimited string and passes the starting odometer through a
 * distance factor taken from the organisation and the vehicle's primary meter.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator
import ixdavel.andriod.lanteza.core.data.network.IgnoreJsonArrayErrorAnnotation
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import app.format.UnitConversions.distanceConversionFactor
import app.format.UnitConversions.multiplyByDistance

@JsonClass(generateAdapter = true)
data class VehicleEntity(
    @Json(name = "veh_id")
    var vehId: String = "",

    @Json(name = "org_id")
    var orgId: Long = 0L,

    @Json(name = "name")
    var vehName: String = "",

    @IgnoreJsonArrayErrorAnnotation
    @JsonAdapterVehicleDocumentAnnotation
    @Json(name = "additional_documents")
    var additionalDocuments: List<DocumentVehicle>? = ArrayList(),

    @Json(name = "cargo_value")
    var cargoValue: String? = null,

    @Json(name = "custom_specs")
    var customSpecs: String? = null,

    @Json(name = "front_tyre_info")
    var frontTyreInfo: String? = null,

    @Json(name = "front_tyre_psi")
    var frontTyrePsi: BigDecimal? = null,

    @Json(name = "fuel_quality")
    var fuelQuality: String? = null,

    @Json(name = "fuel_tank_capacity")
    var fuelTankCapacity: String? = null,

    @Json(name = "fuel_type")
    var fuelType: String? = null,

    @Json(name = "group_id")
    var groupId: String? = null,

    @Json(name = "height")
    var height: String? = null,

    @Json(name = "length")
    var length: String? = null,

    @Json(name = "license_no")
    var licenseNo: String? = null,

    @Json(name = "make")
    var make: String? = null,

    @Json(name = "max_payload")
    var maxPayload: String? = null,

    @Json(name = "model")
    var model: String? = null,

    @Json(name = "oil")
    var oil: String? = null,

    @Json(name = "oil_capacity")
    var oilCapacity: String? = null,

    @Json(name = "primary_meter")
    var primaryMeter: String = "",

    @Json(name = "rear_tyre_info")
    var rearTyreInfo: String? = null,

    @Json(name = "rear_tyre_psi")
    var rearTyrePsi: BigDecimal? = null,

    @Json(name = "starting_odo")
    var startingOdo: BigDecimal? = null,

    @Json(name = "secondary_status")
    var secondaryStatus: Int = 0,

    @Json(name = "veh_active")
    var vehActive: Int = 1,

    @Json(name = "veh_img")
    var vehImg: String? = null,

    @Json(name = "veh_type")
    var vehType: String? = null,

    @Json(name = "vin_no")
    var vinNo: String? = null,

    @Json(name = "weight")
    var weight: String? = null,

    @Json(name = "width")
    var width: String? = null,

    @Json(name = "year")
    var year: Int? = null,

    @Json(name = "action")
    var mAction: Int = 0,

    @Json(name = "purchase_price")
    var purchasePrice: BigDecimal = BigDecimal("0.00"),

    @Json(name = "provider_type_1")
    var providerType1: Int = 0,

    var currentActiveVeh: Boolean = false,

    var syncStatus: SyncStatus = SyncStatus.OdoValidated,

) : Parcelable {



    companion object {
        const val TABLE_NAME = "VEHICLE"
        /**
         * Both key constants are spelled like the vehId and groupId properties, so renaming either
         * property means updating these strings too.
         */
        const val PRIMARY_KEY = "vehId"
        const val GROUP_FK = "groupId"
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleEntity> = VehicleEntity.Creator()
        /**
         * Both lambdas hand back the same MutableState object they receive, so this saver does not
         * copy or convert any VehicleEntity field.
         */
        val saver = Saver<MutableState<*>, MutableState<*>>(
            save = { it }, // Enables saving
            restore = { it }              // Enables restoring
        )

    }

    class Creator : Parcelable.Creator<VehicleEntity> {
        override fun createFromParcel(parcel: Parcel): VehicleEntity {
            // vehId, vehName and primaryMeter are non-null properties, so writeToParcel always
            // writes a string for them; the !! only throws if the parcel was written out of step
            // with this reader.
            val vehId = parcel.readString()!!
            val orgId = parcel.readLong()
            val vehName = parcel.readString()!!
            val additionalDocuments: ArrayList<DocumentVehicle>?
            if (parcel.readInt() == 0) {
                additionalDocuments = null
            } else {
                val size = parcel.readInt()
                additionalDocuments = ArrayList(size)
                for (i in 0 until size) {
                    // Each document is read by its own generated creator, which must consume
                    // exactly the bytes DocumentVehicle.writeToParcel produced in the loop of
                    // writeToParcel.
                    additionalDocuments.add(parcelableCreator<DocumentVehicle>().createFromParcel(parcel))
                }
            }
            val cargoValue = parcel.readString()
            val customSpecs = parcel.readString()
            val frontTyreInfo = parcel.readString()
            // The psi and odometer values were written with writeSerializable, so a null written
            // there reads back as null before the nullable cast.
            val frontTyrePsi = parcel.readSerializable() as BigDecimal?
            val fuelQuality = parcel.readString()
            val fuelTankCapacity = parcel.readString()
            val fuelType = parcel.readString()
            val groupId = parcel.readString()
            val height = parcel.readString()
            val length = parcel.readString()
            val licenseNo = parcel.readString()
            val make = parcel.readString()
            val maxPayload = parcel.readString()
            val model = parcel.readString()
            val oil = parcel.readString()
            val oilCapacity = parcel.readString()
            val primaryMeter = parcel.readString()!!
            val rearTyreInfo = parcel.readString()
            val rearTyrePsi = parcel.readSerializable() as BigDecimal?
            val startingOdo = parcel.readSerializable() as BigDecimal?
            val secondaryStatus = parcel.readInt()
            val vehActive = parcel.readInt()
            val vehImg = parcel.readString()
            val vehType = parcel.readString()
            val vinNo = parcel.readString()
            val weight = parcel.readString()
            val width = parcel.readString()
            // The first int is a presence flag, and the second int is read only when that flag is
            // non-zero, so a null year round-trips as null and not as 0.
            val year = if (parcel.readInt() != 0) parcel.readInt() else null
            val mAction = parcel.readInt()
            // The cast is to a non-null BigDecimal because purchasePrice is non-null and
            // writeToParcel therefore always writes a value.
            val purchasePrice = parcel.readSerializable() as BigDecimal
            val providerType1 = parcel.readInt()
            val currentActiveVeh = parcel.readInt() != 0
            // valueOf throws IllegalArgumentException if the stored name matches no SyncStatus
            // constant.
            val syncStatus = SyncStatus.valueOf(parcel.readString()!!)
            // The arguments are positional and must follow the constructor's parameter order,
            // which is also the order the fields are read above.
            return VehicleEntity(vehId, orgId, vehName, additionalDocuments, cargoValue, customSpecs, frontTyreInfo,
                frontTyrePsi, fuelQuality, fuelTankCapacity, fuelType, groupId, height, length, licenseNo, make,
                maxPayload, model, oil, oilCapacity, primaryMeter, rearTyreInfo, rearTyrePsi, startingOdo,
                secondaryStatus, vehActive, vehImg, vehType, vinNo, weight, width, year, mAction, purchasePrice,
                providerType1, currentActiveVeh, syncStatus)
        }

        /**
         * Returns an array of the requested size with every slot null, as the Parcelable contract
         * expects.
         */
        override fun newArray(size: Int): Array<VehicleEntity?> {
            return arrayOfNulls(size)
        }
    }

    // 0 reports that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Every write here has a matching read in Creator.createFromParcel at the same position, so
    // adding, removing or reordering a field means changing both in step.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vehId)
        dest.writeLong(orgId)
        dest.writeString(vehName)
        // The 0 or 1 flag lets the reader tell a null list from an empty one; an empty list is
        // written as 1 followed by 0.
        if (additionalDocuments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(additionalDocuments!!.size)
            for (i in additionalDocuments!!.indices) {
                additionalDocuments!![i].writeToParcel(dest, flags)
            }
        }
        dest.writeString(cargoValue)
        dest.writeString(customSpecs)
        dest.writeString(frontTyreInfo)
        dest.writeSerializable(frontTyrePsi)
        dest.writeString(fuelQuality)
        dest.writeString(fuelTankCapacity)
        dest.writeString(fuelType)
        dest.writeString(groupId)
        dest.writeString(height)
        dest.writeString(length)
        dest.writeString(licenseNo)
        dest.writeString(make)
        dest.writeString(maxPayload)
        dest.writeString(model)
        dest.writeString(oil)
        dest.writeString(oilCapacity)
        dest.writeString(primaryMeter)
        dest.writeString(rearTyreInfo)
        dest.writeSerializable(rearTyrePsi)
        dest.writeSerializable(startingOdo)
        dest.writeInt(secondaryStatus)
        dest.writeInt(vehActive)
        dest.writeString(vehImg)
        dest.writeString(vehType)
        dest.writeString(vinNo)
        dest.writeString(weight)
        dest.writeString(width)
        if (year == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(year!!)
        }
        dest.writeInt(mAction)
        dest.writeSerializable(purchasePrice)
        dest.writeInt(providerType1)
        // The boolean is stored as an int, and the reader treats any non-zero value as true.
        dest.writeInt(if (currentActiveVeh) 1 else 0)
        // Only the constant name is written, so renaming a SyncStatus constant changes what
        // createFromParcel can read back.
        dest.writeString(syncStatus.name)
    }
}

/**
 * Copies a domain VehicleItem field by field into a new entity. syncStatus is not passed, so every
 * result starts with the default OdoValidated. A null primaryMeter on the item makes the !! throw
 * a NullPointerException before any entity is built.
 */
fun VehicleItem.toVehicleEntity(
    organisationEntity: OrganisationEntity,
): VehicleEntity {
    // Custom specs with an empty title are dropped, and each remaining spec becomes title~~detail,
    // joined by :::; specs (Color, Red), (empty, x) and (Axles, 3) give Color~~Red:::Axles~~3.
    // startingOdo is not copied directly but passed through multiplyByDistance, using a factor
    // built from the organisation's distance setting and the item's primary meter.
    return VehicleEntity(
        vehId = this.vehId,
        orgId = this.orgId,
        vehName = this.vehName,
        additionalDocuments = this.additionalDocuments,
        cargoValue = this.cargoValue,
        customSpecs = this.customSpecs.filter { it.specTitle.isNotEmpty() }
            .joinToString(separator = ":::") { "${it.specTitle}~~${it.specDetail}" },
        frontTyreInfo = this.frontTyreInfo,
        frontTyrePsi = this.frontTyrePsi,
        fuelQuality = this.fuelQuality,
        fuelTankCapacity = this.fuelTankCapacity,
        fuelType = this.fuelType,
        groupId = this.groupId,
        height = this.height,
        length = this.length,
        licenseNo = this.licenseNo,
        make = this.make,
        maxPayload = this.maxPayload,
        model = this.model,
        oil = this.oil,
        oilCapacity = oilCapacity,
        primaryMeter = this.primaryMeter!!,
        rearTyreInfo = this.rearTyreInfo,
        rearTyrePsi = this.rearTyrePsi,
        startingOdo = multiplyByDistance(
            this.startingOdo,
            distanceConversionFactor(
                organisationEntity.distance,
                this.primaryMeter!!,
            ),
        ),
        secondaryStatus = this.secondaryStatus,
        vehActive = this.vehActive,
        vehImg = this.vehImg,
        vehType = this.vehType,
        vinNo = this.vinNo,
        weight = this.weight,
        width = this.width,
        year = try {
            // Any exception from toInt is caught, so a year value that cannot be converted becomes
            // 0 rather than null.
            this.year.toInt()
        } catch (e: Exception) {
            // This 0 fallback is stored as an ordinary year, and writeToParcel then sends it with
            // a presence flag of 1.
            0
        },
        mAction = this.mAction,
        purchasePrice = this.purchasePrice,
        providerType1 = this.providerType1,
        currentActiveVeh = this.currentActiveVeh,
    )
}
