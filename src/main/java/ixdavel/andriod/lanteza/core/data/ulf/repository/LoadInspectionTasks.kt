/*
 * Suspending extension on TimeULFRepositoryImpl that loads inspection tasks through
 * commonULFRepository.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun TimeULFRepositoryImpl.loadInspectionTasks(): ApiResult<ULFResponse<InspectionTaskEntity>> {
    // No retry, caching or error mapping happens here, so failures surface exactly as
    // commonULFRepository reports them in the ApiResult.
    return commonULFRepository.fetchInspectionTasks(token)
}
