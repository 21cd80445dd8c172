package app.inventory.batch

/**
 * What a barcode scan hands on to the screen that opened the scanner (BarcodeProcessor calls it):
 * handleFoundPart gets the id of the part the barcode belongs to, handleRawBarcode gets a barcode
 * that no part has.
 */
interface PartDetailActions {
    suspend fun handleFoundPart(partId: String)
    suspend fun handleRawBarcode(barcode: String)
}
