package app.inventory.batch

/**
 * A part found by id while no part was being edited, published for a batch to be added to it.
 */
data class PartBatchInfo(val partId: String, val partName: String)
