package app.assetbarcode

/**
 * The record a scanned vehicle's quick add opens (written from its caller, AssetBarcodeNav's
 * onAddAction): mileage opens the operator's or the standard SEM form by the user's role.
 */
enum class ScanMode {
    ADD_FILLUP,
    ADD_MILEAGE,
    ADD_INSPECTION,
    ADD_TRIP,
    ADD_ISSUE,
    ADD_SERVICE,
    ADD_EXPENSE,
    ADD_WORKORDER,
}
