/*
 * Delegates batch fetching to the repository and returns what fetchBatches produces.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope

class BatchesFetchThree(private val repo: DateULFRepositoryImpl) {
    suspend fun fetch(scope: CoroutineScope) = repo.fetchBatches()
}
