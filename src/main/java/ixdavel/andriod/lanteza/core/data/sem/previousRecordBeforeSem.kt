/*
 * Returns the record before the given item's date, using the active vehicle's id when the item has
 * none.
 */
package ixdavel.andriod.lanteza.core.data.sem

import ixdavel.andriod.lanteza.core.domain.sem.model.SEMItem
import ixdavel.andriod.lanteza.core.domain.sem.model.toSEMItem

suspend fun SEMRepositoryImpl.previousRecordBeforeSem(semItem: SEMItem): SEMItem? {
    // Gives null when no vehicle is active, even if semItem has its own vehId.
    val vehicle = getCurrentActiveVehicleUseCase()
        ?: return null

    return semdao.getPreviousRecordBeforeDate(
        semItem.vehId.ifEmpty {
            vehicle.vehId
        }, semItem.semDate / 1000
    )?.toSEMItem()
}
