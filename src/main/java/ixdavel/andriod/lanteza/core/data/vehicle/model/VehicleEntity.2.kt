package ixdavel.andriod.lanteza.core.data.vehicle.model

import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import units.distanceConversionFactor
import units.multiplyByDistance

/**
 * Converts a vehicle to its stored form. primaryMeter must be non-null or this throws, and it also
 * picks the odometer conversion.
 */
fun VehicleItem.toVehicleEntity(
    organisationEntity: OrganisationEntity,
): VehicleEntity {
    // Specs with an empty title are dropped, and the rest are joined as "title~~detail" with ":::"
    // between them. For example, Color/Red and Axles/2 give "Color~~Red:::Axles~~2". startingOdo
    // is scaled by the factor between the organisation's distance unit and the primary meter.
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
        fuelTank = this.fuelTankCapacity,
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
        startingOdo = (this.startingOdo).multiplyByDistance(
            conversionF = distanceConversionFactor(
                organisationEntity.distance,
                this.primaryMeter!!,
            ),
        ),
        secondaryStatus = this.secondaryStatus,
        status = this.vehActive,
        vehImg = this.vehImg,
        vehType = this.vehType,
        vinNo = this.vinNo,
        weight = this.weight,
        width = this.width,
        year = try {
            // A year that is blank or not a whole number is stored as 0 instead of failing the
            // conversion.
            this.year.toInt()
        } catch (e: Exception) {
            0
        },
        mAction = this.mAction,
        purchasePrice = this.purchasePrice,
        providerType = this.providerType1,
        currentActiveVeh = this.currentActiveVeh,
    )
}
