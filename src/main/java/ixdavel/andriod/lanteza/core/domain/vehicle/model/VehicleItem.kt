/*
 * Builds a flat, editable VehicleItem from a vehicle, its optional group and the owning
 * organisation's distance unit. toVehicleItem parses the stored custom-spec string into Specs
 * pairs. It converts the starting odometer by a factor derived from the organisation unit and the
 * vehicle's primary meter, and fills display strings next to the numeric values. Nullable entity
 * fields fall back to empty lists, empty strings or zero decimals wherever VehicleItem declares a
 * non-null field.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle.model

import app.format.DateTimeUtils
import app.format.UnitConversions
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.group.model.toListItem
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem

fun VehicleGroupRef.toVehicleItem(
    organisationEntity: OrganisationEntity
): VehicleItem {
    // Custom specs are stored as "name~~value" pairs joined by ":::"
    val customSpecsList = mutableListOf<VehicleItem.Specs>()
    // A null customSpecs gives an empty list. For example "Wheels~~4:::Tow bar" yields
    // Specs("Wheels", "4") and Specs("Tow bar", ""). A piece that splits into three or more parts,
    // such as "a~~b~~c", matches neither branch and is dropped.
    this.entity.customSpecs?.split(":::")?.forEach {
        val customSpecsItem = it.split("~~")
        // An empty piece, such as the one after a trailing ":::", splits to a single empty string
        // and is skipped here.
        if (customSpecsItem.size == 1 && customSpecsItem[0].isNotEmpty()) {
            customSpecsList.add(VehicleItem.Specs(customSpecsItem[0], ""))
        } else if (customSpecsItem.size == 2) {
            customSpecsList.add(VehicleItem.Specs(customSpecsItem[0], customSpecsItem[1]))
        }
    }

    // The factor depends on both the organisation unit and the vehicle's primary meter. It is
    // applied only to the starting odometer; height, weight and the other measures are copied
    // unconverted.
    val conversionFactor = UnitConversions.distanceConversionFactor(
        orgUnit = organisationEntity.distance,
        vehiclePrimaryUnit = this.entity.primaryMeter
    )

    // A null starting odometer becomes 0.00, so startingOdo and startingOdoDisp are always built
    // from a non-null value.
    val odo = this.entity.startingOdo?.let {
        UnitConversions.divideByDistance(
            decimal = it,
            distFactor = conversionFactor
        )
    } ?: BigDecimal("0.00")

    // Tyre PSI display strings are empty when the PSI is null. A year of 0 or null becomes "".
    // groupInfo and groupName stay null when no group entity is present.
    return VehicleItem(
        vehId = this.entity.vehId,
        orgId = this.entity.orgId,
        vehName = this.entity.vehName,
        additionalDocuments = this.entity.additionalDocuments ?: emptyList(),
        cargoValue = this.entity.cargoValue,
        customSpecs = customSpecsList.toList(),
        frontTyreInfo = this.entity.frontTyreInfo,
        frontTyrePsi = this.entity.frontTyrePsi,
        frontTyrePsiDisp = this.entity.frontTyrePsi?.let { DateTimeUtils.toStringOrEmpty(it) }
            ?: "",
        fuelQuality = this.entity.fuelQuality,
        fuelTankCapacity = this.entity.fuelTankCapacity,
        fuelType = this.entity.fuelType,
        groupId = this.entity.groupId,
        groupInfo = this.groupEntity?.toListItem(),
        groupName = this.groupEntity?.groupName,
        height = this.entity.height,
        length = this.entity.length,
        licenseNo = this.entity.licenseNo,
        make = this.entity.make,
        maxPayload = this.entity.maxPayload,
        model = this.entity.model,
        oil = this.entity.oil,
        oilCapacity = this.entity.oilCapacity,
        primaryMeter = this.entity.primaryMeter,
        rearTyreInfo = this.entity.rearTyreInfo,
        rearTyrePsi = this.entity.rearTyrePsi,
        rearTyrePsiDisp = this.entity.rearTyrePsi?.let { DateTimeUtils.toStringOrEmpty(it) } ?: "",
        startingOdo = odo,
        startingOdoDisp = DateTimeUtils.toStringOrEmpty(odo),
        secondaryStatus = this.entity.secondaryStatus,
        vehActive = this.entity.vehActive,
        vehImg = this.entity.vehImg,
        vehType = this.entity.vehType,
        vinNo = this.entity.vinNo,
        weight = this.entity.weight,
        width = this.entity.width,
        year = if(this.entity.year == 0) "" else this.entity.year?.toString() ?: "",
        purchasePrice = this.entity.purchasePrice,
        purchasePriceDisp = DateTimeUtils.toStringOrEmpty(this.entity.purchasePrice),
        providerType1 = this.entity.providerType1,
        mAction = this.entity.mAction,
        currentActiveVeh = this.entity.currentActiveVeh,
        syncStatus = this.entity.syncStatus
    )
}

/**
 * Mutable domain model holding both numeric values and their pre-formatted *Disp strings, which
 * the mapper fills together. When no id is passed, vehId defaults to the current epoch
 * milliseconds as a string. Equality covers every constructor field.
 */
data class VehicleItem(

    var vehId: String = System.currentTimeMillis().toString(),
    var orgId: Long = 0,

    var vehName: String = "",
    var additionalDocuments: List<DocumentVehicle> = ArrayList<DocumentVehicle>(),
    var cargoValue: String? = null,
    var customSpecs: List<Specs> = emptyList(),
    var frontTyreInfo: String? = null,
    var frontTyrePsi: BigDecimal? = BigDecimal("0.00"),
    
    var frontTyrePsiDisp: String = "",
    var fuelQuality: String? = null,
    var fuelTankCapacity: String? = null,
    var fuelType: String? = null,
    var groupId: String? = null,
    var groupInfo: GroupListItem? = null,
    var groupName: String? = null,
    var height: String? = null,
    var length: String? = null,
    var licenseNo: String? = null,
    var make: String? = null,
    var maxPayload: String? = null,
    var model: String? = null,
    var oil: String? = null,
    var oilCapacity: String? = null,
    var primaryMeter: String? = null,
    var rearTyreInfo: String? = null,
    var rearTyrePsi: BigDecimal? = BigDecimal("0.00"),
    
    var rearTyrePsiDisp: String = "",
    var startingOdo: BigDecimal = BigDecimal("0.00"),
    
    var startingOdoDisp: String = "",
    var secondaryStatus: Int = 0,
    var vehActive: Int = 1,
    var vehImg: String? = null,
    var vehType: String? = null,
    var vinNo: String? = null,
    var weight: String? = null,
    var width: String? = null,
    var year: String = "",
    var purchasePrice: BigDecimal = BigDecimal("0.00"),
    
    var purchasePriceDisp: String = "" ,
    var providerType1: Int = 0,
    var mAction: Int = 0,
    var currentActiveVeh: Boolean = false,
    var syncStatus : SyncStatus = SyncStatus.OdoValidated
) {
    // One custom spec. specDetail is empty when the stored piece had no "~~" separator.
    data class Specs(
        var specTitle: String = "",
        var specDetail: String= "")
}
