/*
 * Loads parts by delegating to the implementation's fetchParts, with no token passed from here.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun CoroutineScope.loadParts(
    impl: TimeULFRepositoryImpl
): ApiResult<ULFResponse<PartsEntity>> {
    // The result is returned as is; mapping and error checks are left to callers.
    return impl.fetchParts()
}
