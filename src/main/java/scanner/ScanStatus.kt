package scanner

/** What a barcode scanner screen shows: the camera permission request, or the camera analysing frames. */
enum class ScanStatus {
    MISSING_PERMISSION,
    ANALYZE_BARCODE
}
