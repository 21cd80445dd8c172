/*
 * Forwards a batch fetch to the shared repository, returning fetchBatches' result.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope

class BatchesFetchOne(private val repo: DateULFRepositoryImpl) {
    suspend fun fetch(scope: CoroutineScope) = repo.fetchBatches()
}
