/*
 * Carries a part's id and name as one value-compared data object.
 */
package app.inventory.batch

data class BatchForPartPopup(
    val partId: String,
    val partName: String
)
