package app.assetbarcode

/**
 * The message for a scanned barcode: partId is set when a part was found, errorMessage when the
 * lookup failed.
 */
data class BarcodeResult(
    val barcode: String,
    val type: BarcodeType,
    val messageResId: Int,
    val titleResId: Int,
    val partId: String? = null,
    val errorMessage: String? = null,
)

enum class BarcodeType {
    PART_FOUND,
    NOT_FOUND,
    ERROR,
}
