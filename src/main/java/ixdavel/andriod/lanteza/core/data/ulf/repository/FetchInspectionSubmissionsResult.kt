/*
 * Fetches inspection submissions together with their details by delegating to the receiver's
 * fetchInspectionSubmissions. The result pairs InspectionSubmissionEntity with
 * InspectionDetailEntity in one ULFResponseMulti inside an ApiResult.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import kotlinx.coroutines.CoroutineScope
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionSubmissionEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti

/**
 * Public inline, so fetchInspectionSubmissions must remain public for this body to compile at call
 * sites.
 */
suspend inline fun TimeULFRepositoryImpl.fetchInspectionSubmissionsResult(scope: CoroutineScope): ApiResult<ULFResponseMulti<InspectionSubmissionEntity, InspectionDetailEntity>>
{
    return fetchInspectionSubmissions()
}
