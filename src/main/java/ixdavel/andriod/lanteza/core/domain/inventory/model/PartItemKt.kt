/*
 * Maps a PartsOrganisationRef to a PartItem by copying its entity fields.
 */
@file:JvmName("PartItemKt")

package ixdavel.andriod.lanteza.core.domain.inventory.model

fun PartsOrganisationRef.toPartItem(): PartItem {
    return PartItem(
        partId = entity.partId,
        orgId = entity.orgId,
        partName = entity.partName,
        partNumber = entity.partNumber,
        notes = entity.notes,
        image = entity.image,
        barcode = entity.barcode ?: "",
        categoryId = entity.categoryId,
        categoryName = "",
        mAction = entity.mAction,
        syncStatus = entity.syncStatus
    )
}
