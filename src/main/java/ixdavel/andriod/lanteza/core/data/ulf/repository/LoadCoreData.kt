/*
 * Fetches core data through the shared common ULF repository and passes the implementation's
 * stored token along with the request.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.CoreDataULFResponse

internal suspend fun CoroutineScope.loadCoreData(
    impl: TimeULFRepositoryImpl
): ApiResult<CoreDataULFResponse> {
    // The token is read from impl on each call, not cached here.
    return impl
        .commonULFRepository
        .fetchCoreData(impl.token)
}
