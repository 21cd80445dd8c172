package barcode.scanner

/** What the scanner's camera area shows: the grant-permission prompt, or the camera analysing frames. */
enum class ScanMode {
    MISSING_PERMISSION,
    ANALYZE_BARCODE,
}
