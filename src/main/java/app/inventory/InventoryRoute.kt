/*
 * Names each inventory screen's navigation route. A route with a "{name}" placeholder stores that
 * name in argName, and buildPath fills it in. buildPath must use the same prefix as the pattern,
 * or the path will not match its screen.
 */
package app.inventory

/**
 * Navigation routes related to Inventory module
 */
sealed class InventoryRoute(val route: String) {
    data object NavRoot : InventoryRoute("NAV_INVENTORY")

    data object AddPart : InventoryRoute("ADD_PART/{barcode}") {
        /**
         * This key is separate from argName and does not appear in the route pattern.
         */
        val defaultArgName = "defaultBarcode"
        val argName = "barcode"
        /**
         * For example, buildPath("123") returns "ADD_PART/123", which matches "ADD_PART/{barcode}"
         * with barcode set to "123".
         */
        fun buildPath(barcode: String) = "ADD_PART/$barcode"
    }

    data object EditPart : InventoryRoute("EDIT_PART/{partId}") {
        val argName = "partId"
        fun buildPath(partId: String): String = "EDIT_PART/$partId"
    }

    data object AddBatch : InventoryRoute("ADD_BATCH/{partId}") {
        val argName = "partId"
        fun buildPath(partId: String): String = "ADD_BATCH/$partId"
    }

    data object EditBatch : InventoryRoute("EDIT_BATCH/{batchId}") {
        val argName = "batchId"
        fun buildPath(batchId: String) = "EDIT_BATCH/$batchId"
    }

    data object Listing : InventoryRoute("INVENTORY")
    data object Scanning : InventoryRoute("INVENTORY_SCANNER")

    data object ListingBatches : InventoryRoute("INVENTORY_BATCHES/{partId}") {
        val argName = "partId"
        fun buildPath(partId: String): String = "INVENTORY_BATCHES/$partId"
    }
}
