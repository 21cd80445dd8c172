/*
 * Calls the repository's fetchBatches and hands back its result unchanged.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope

class BatchesFetchTwo(private val repo: DateULFRepositoryImpl) {
    suspend fun fetch(scope: CoroutineScope) = repo.fetchBatches()
}
