/*
 * Describes one part of an organisation, with naming, barcode and category fields and a sync
 * status.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.model

import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus

data class PartItem(
    var partId: String = "",
    var orgId: Long = 0,
    val partName: String = "",
    val partNumber: String = "",
    val notes: String = "",
    val image: String = "",
    val barcode: String = "",
    val categoryId: String = "",
    val categoryName: String = "",
    val mAction: Int = 0,
    var syncStatus: SyncStatus = SyncStatus.OdoValidated,
) {
    /**
     * Judges by the name alone, so a set categoryId with an empty name still gives false.
     */
    fun hasCategory(): Boolean {
        return categoryName.isNotEmpty()
    }

}
