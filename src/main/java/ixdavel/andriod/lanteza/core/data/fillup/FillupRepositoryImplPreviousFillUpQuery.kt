/*
 * Looks up the previous fill-up record for one vehicle through the DAO and converts it to a
 * FillUpItem.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.toFillUpItem

internal class FillupRepositoryImplPreviousFillUpQuery(
    private val repository: FillupRepositoryImpl,
    private val vehicleId: String
) {
    suspend operator fun invoke(scope: CoroutineScope): FillUpItem? {
        val record = repository.fillUpDAO.getPreviousFillUpRecord(vehicleId)
        // A missing record returns null without calling toFillUpItem, so callers must handle the
        // case of no earlier fill-up.
        return if (record != null) record.toFillUpItem() else null
    }
}
