package ixdavel.andriod.lanteza.core.domain.vehicle.model

import app.format.DateTimeUtils
import app.format.UnitConversions

import java.math.BigDecimal

import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.group.model.toListItem

/**
 * Builds the display model, expressing the starting odometer in the organisation's distance unit.
 */
fun VehicleGroupRef.toVehicleItem(
    organisationEntity: OrganisationEntity
): VehicleItem {
    // Custom specs are stored as "name~~value" pairs joined by ":::"
    val customSpecsList = mutableListOf<VehicleItem.Specs>()
    // A null customSpecs gives an empty spec list. Entries with more than one "~~" are dropped,
    // and so are empty entries such as the one a trailing ":::" leaves.
    this.entity.customSpecs?.split(":::")?.forEach {
        val customSpecsItem = it.split("~~")
        // A name with no "~~" is kept with an empty value.
        if (customSpecsItem.size == 1 && customSpecsItem[0].isNotEmpty()) {
            customSpecsList.add(VehicleItem.Specs(customSpecsItem[0], ""))
        } else if (customSpecsItem.size == 2) {
            customSpecsList.add(VehicleItem.Specs(customSpecsItem[0], customSpecsItem[1]))
        }
    }

    // Factor between the vehicle's primary meter unit and the organisation's distance setting.
    val conversionFactor = UnitConversions.distanceConversionFactor(
        distanceType = organisationEntity.distance ,
        instrumentDistanceUnit = this.entity.primaryMeter
    )

    // The stored odometer is divided by the factor. A missing starting odometer becomes 0.00, so
    // startingOdo is never null.
    val odo = this.entity.startingOdo?.let {
        UnitConversions.divideByDistance(
            distance = it,
            unitConversionFactor = conversionFactor
        )
    } ?: BigDecimal("0.00")

    // Year 0 and a null year both map to "". A null tyre PSI maps to "".
    return VehicleItem(
        vehId = this.entity.vehId,
        orgId = this.entity.orgId,
        vehName = this.entity.vehName,
        additionalDocuments = this.entity.additionalDocuments ?: emptyList(),
        cargoValue = this.entity.cargoValue,
        customSpecs = customSpecsList.toList(),
        frontTyreInfo = this.entity.frontTyreInfo,
        frontTyrePsi = this.entity.frontTyrePsi,
        frontTyrePsiString = this.entity.frontTyrePsi?.let { DateTimeUtils.toStringOrEmpty(it) }
            ?: "",
        fuelQuality = this.entity.fuelQuality,
        fuelTankCapacity = this.entity.fuelTankCapacity,
        fuelType = this.entity.fuelType,
        groupId = this.entity.groupId,
        groupListItem = this.groupEntity?.toListItem(),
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
        rearTyrePsiString = this.entity.rearTyrePsi?.let { DateTimeUtils.toStringOrEmpty(it) } ?: "",
        startingOdo = odo,
        startingOdoString = DateTimeUtils.toStringOrEmpty(odo),
        secondaryStatus = this.entity.secondaryStatus,
        vehActive = this.entity.vehActive,
        vehImg = this.entity.vehImg,
        vehtype = this.entity.vehType,
        vinNo = this.entity.vinNo,
        weight = this.entity.weight,
        width = this.entity.width,
        year = if(this.entity.year == 0) "" else this.entity.year?.toString() ?: "",
        purchasePrice = this.entity.purchasePrice,
        purchasePriceString = DateTimeUtils.toStringOrEmpty(this.entity.purchasePrice),
        providerType1 = this.entity.providerType1,
        mAction = this.entity.mAction,
        currentActiveVeh = this.entity.currentActiveVeh,
        syncStatus = this.entity.syncStatus
    )
}
