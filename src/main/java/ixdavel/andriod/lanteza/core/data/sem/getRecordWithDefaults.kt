/*
 * Loads a record as an editable item and, for users with role 1 or 2, zeroes the odometer readings
 * on records that don't require them.
 */
package ixdavel.andriod.lanteza.core.data.sem

import app.format.DateTimeUtils.toStringOrEmpty
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMItem
import ixdavel.andriod.lanteza.core.domain.sem.model.toSEMItem

internal suspend fun SEMRepositoryImpl.getRecordWithDefaults(semId: String): SEMItem {
    val userItem = getUserUseCase.invoke()
    // A missing user counts as neither role.
    val isAdminOrDriver = userItem != null && (userItem.roleId == 1 || userItem.roleId == 2)
    val semRecord = semdao.getRecord(semId)!!.toSEMItem()
    // Records without odometer tracking show zero readings to these roles
    if (!semRecord.odoRequired && isAdminOrDriver) {
        semRecord.startingOdo = BigDecimal("0.00")
        // The display strings are rebuilt so they match the zeroed values.
        semRecord.startingOdoDisp = toStringOrEmpty(semRecord.startingOdo)
        semRecord.endingOdo = BigDecimal("0.00")
        semRecord.endingOdoDisp = toStringOrEmpty(semRecord.endingOdo)
    }
    return semRecord
}
