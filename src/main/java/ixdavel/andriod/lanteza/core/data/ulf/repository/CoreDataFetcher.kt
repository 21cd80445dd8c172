/*
 * Requests core data through commonULFRepository, passing the token currently stored on the
 * repository.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope

class CoreDataFetcher(private val repo: DateULFRepositoryImpl) {
    suspend fun fetch(scope: CoroutineScope) = repo.commonULFRepository.fetchCoreData(repo.token)
}
