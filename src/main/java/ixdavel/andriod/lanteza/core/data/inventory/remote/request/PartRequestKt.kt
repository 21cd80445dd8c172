/*
 * Builds the part request body from a domain part reference, copying its entity's fields and
 * turning the linked vehicle references into their entities.
 */
@file:JvmName("PartRequestKt")

package ixdavel.andriod.lanteza.core.data.inventory.remote.request

import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsOrganisationRef
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsVehicleRef

fun PartsOrganisationRef.toPartRequest(
    syncOperation: SyncOperation,
    linkedVehicles: List<PartsVehicleRef>,
): PartRequest {
    // An empty barcode is sent as null, while email and queryString keep their constructor
    // defaults.
    return PartRequest(
        operation = when (syncOperation) {
            // Only ADD yields "create"; every other sync operation value becomes "update".
            SyncOperation.ADD -> "create"
            else -> "update"
        },
        partId = entity.partId,
        orgId = entity.orgId,
        partName = entity.partName,
        partNumber = entity.partNumber,
        notes = entity.notes,
        image = entity.image,
        barcode = entity.barcode?.takeIf { it.isNotEmpty() },
        categoryId = entity.categoryId,
        mAction = entity.mAction,
        vehIds = linkedVehicles.map { it.entity },
    )
}
