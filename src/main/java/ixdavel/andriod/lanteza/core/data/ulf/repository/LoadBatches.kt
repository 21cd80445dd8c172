/*
 * Exposes the parts-batch download as a suspending call that delegates to the repository
 * implementation's own fetch method.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun CoroutineScope.loadBatches(
    impl: TimeULFRepositoryImpl
): ApiResult<ULFResponse<PartsBatchEntity>> {
    // The ApiResult is passed through as is, so callers handle both success and error.
    return impl.fetchBatches()
}
