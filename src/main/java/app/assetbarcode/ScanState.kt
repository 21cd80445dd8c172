package app.assetbarcode

/**
 * What the asset barcode scanner shows: scanning, or the outcome of the last scan.
 */
enum class ScanState {
    SCANNING,
    VEHICLE_ACTIONS,
    PART_FOUND,
    BARCODE_NOT_FOUND,
    BARCODE_ERROR,
}
