/*
 * Loads one fill-up record by id from the DAO and maps it to the domain FillUpItem through
 * toFillUpItem.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.toFillUpItem

internal suspend fun FillupRepositoryImpl.getRecordLambda(fillupId: String): FillUpItem {
    return fillUpDAO.getRecord(fillupId).toFillUpItem()
}
