/*
 * Turns a domain vehicle group reference into the request body for a sync operation. The sync kind
 * sets the operation label, and a Moshi adapter turns the entity's additional documents into a
 * JSON string. The entity's fields are then copied into a VehicleRequest, with empty strings, zero
 * decimals or year 0 standing in for absent values.
 */
package ixdavel.andriod.lanteza.core.data.vehicle.request

import com.squareup.moshi.Moshi
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle
import ixdavel.andriod.lanteza.core.data.vehicle.model.JsonAdapterVehicleDocument
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleGroupRef

/**
 * The entity's vehType must be set and the documents must serialise to a non-null string.
 * Otherwise a !! assertion throws a NullPointerException and no request is built.
 */
fun VehicleGroupRef.toVehicleRequest(
    syncOperation: SyncOperation, moshi: Moshi
): VehicleRequest {
    var operation: String
    // Only ADD maps to "create"; every other SyncOperation value is sent as "update".
    when (syncOperation) {
        SyncOperation.ADD -> {
            operation = "create"
        }
        else -> {
            operation = "update"
        }
    }
    val adapterDocuments = moshi.adapter(DocumentVehicle::class.java)!!
    // The document adapter is built fresh from the Moshi instance on each call, and lenient()
    // makes it accept non-strict JSON.
    val jsonAdapter =
        JsonAdapterVehicleDocument(adapterDocuments).lenient()
    // Missing decimals default to BigDecimal("0.00"), so an absent startingOdo is sent as 0.00.
    // Fields with no fallback, such as vehId, primaryMeter or purchasePrice, are passed through as
    // they are.
    return VehicleRequest(
        operation = operation,
        additionalDocuments = jsonAdapter.toJson(entity.additionalDocuments)!!,
        cargoValue = entity.cargoValue ?: "",
        frontTyreInfo = entity.frontTyreInfo ?: "",
        frontTyrePsi = entity.frontTyrePsi ?: BigDecimal("0.00"),
        fuelQuality = entity.fuelQuality ?: "",
        fuelTankCapacity = entity.fuelTankCapacity ?: "",
        fuelType = entity.fuelType ?: "",
        groupId = entity.groupId ?: "",
        height = entity.height ?: "",
        length = entity.length ?: "",
        licenseNo = entity.licenseNo ?: "",
        make = entity.make ?: "",
        maxPayload = entity.maxPayload ?: "",
        model = entity.model ?: "",
        oil = entity.oil ?: "",
        oilCapacity = entity.oilCapacity ?: "",
        primaryMeter = entity.primaryMeter,
        rearTyreInfo = entity.rearTyreInfo ?: "",
        rearTyrePsi = entity.rearTyrePsi ?: BigDecimal("0.00"),
        secondaryStatus = entity.secondaryStatus,
        startingOdo = entity.startingOdo ?: BigDecimal("0.00"),
        vehActive = entity.vehActive,
        vehId = entity.vehId,
        vehImg = entity.vehImg ?: "",
        vehType = entity.vehType!!,
        vehicleName = entity.vehName,
        vinNo = entity.vinNo ?: "",
        weight = entity.weight ?: "",
        width = entity.width ?: "",
        customSpecs = entity.customSpecs,
        year = entity.year ?: 0,
        purchasePrice = entity.purchasePrice,
        providerType1 = entity.providerType1,
        action = entity.mAction
    )
}
