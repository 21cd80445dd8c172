/*
 * Builds existence-check requests from either a domain vehicle item or a stored vehicle entity.
 * Both copy the id and name, turning a missing VIN or licence number into an empty string. They
 * differ only in how they choose between an empty operation and "update".
 */
package ixdavel.andriod.lanteza.core.data.vehicle.request

import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem

/**
 * The caller chooses the mode: isAdd true leaves operation empty, and false sends "update".
 */
fun VehicleItem.toValidationRequest(
    isAdd: Boolean
): VehicleValidationRequest {
    return VehicleValidationRequest(
        operation = if (isAdd) {
            ""
        } else {
            "update"
        },
        vehId = vehId,
        name = vehName,
        vinNo = vinNo ?: "",
        licenseNo = licenseNo ?: ""
    )
}

/**
 * The mode comes from the id: a non-empty vehId such as "12" gives "update", while "" leaves
 * operation empty.
 */
fun VehicleEntity.toValidationRequest(): VehicleValidationRequest {
    return VehicleValidationRequest(
        operation = if (vehId.isNotEmpty()) {
            "update"
        } else {
            ""
        },
        vehId = vehId,
        name = vehName,
        vinNo = vinNo ?: "",
        licenseNo = licenseNo ?: ""
    )
}
