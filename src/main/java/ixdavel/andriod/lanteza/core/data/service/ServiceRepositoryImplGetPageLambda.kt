/*
 * Loads one page of service list items from the DAO and maps them to domain items with the
 * repository's context.
 */
package ixdavel.andriod.lanteza.core.data.service

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceListItem
import ixdavel.andriod.lanteza.core.domain.service.model.toServiceListItems

class ServiceRepositoryImplGetPageLambda(
    private val repository: ServiceRepositoryImpl,
    private val limit: Int,
    private val offset: Int,
    private val searchQuery: String
) :
    suspend (CoroutineScope) -> List<ServiceListItem> {
    override suspend fun invoke(scope: CoroutineScope): List<ServiceListItem> {
        // The scope argument is unused; the result comes only from the DAO query and mapping.
        return repository.serviceDAO.getListItemsV2(
            limit, offset, searchQuery
        ).toServiceListItems(repository.context)
    }
}
