/*
 * Loads one page of fill-up list items without a vehicle filter: the DAO returns up to limit rows
 * after offset, which are mapped using the repository context.
 */
package ixdavel.andriod.lanteza.core.data.fillup

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.fillup.model.toFillUpListItem

internal class FillupRepositoryImplPageQuery(
    private val repository: FillupRepositoryImpl,
    private val limit: Int,
    private val offset: Int
) {
    suspend operator fun invoke(scope: CoroutineScope): List<FillUpListItem> {
        return repository.fillUpDAO.getListItems(limit, offset).toFillUpListItem(repository.context)
    }
}
