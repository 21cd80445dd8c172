/*
 * Looks up the part matching a scanned barcode string by suspending on InventoryRepository.
 */
package ixdavel.andriod.lanteza.core.domain.inventory.usecase

import ixdavel.andriod.lanteza.core.domain.inventory.InventoryRepository

class GetPartForBarcodeUseCase(private val inventoryRepository: InventoryRepository) {
    suspend operator fun invoke(barcode: String) = inventoryRepository.getPartForBarcode(barcode)
}
