/*
 * Returns the record after the given item's date for its vehicle, or null if none.
 */
package ixdavel.andriod.lanteza.core.data.sem

import ixdavel.andriod.lanteza.core.domain.sem.model.SEMItem
import ixdavel.andriod.lanteza.core.domain.sem.model.toSEMItem

suspend fun SEMRepositoryImpl.nextRecordAfterSem(semItem: SEMItem): SEMItem? {
    // The date is divided by 1000 before querying, so 5123 becomes 5.
    return semdao.getNextRecordAfterDate(semItem.vehId, semItem.semDate / 1000)?.toSEMItem()
}
