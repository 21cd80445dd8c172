/*
 * Suspending extension on TimeULFRepositoryImpl that loads inspection forms through
 * commonULFRepository.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionFormEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun TimeULFRepositoryImpl.loadInspectionForms(): ApiResult<ULFResponse<InspectionFormEntity>> {
    // The receiver's token is passed through as is, and success or failure comes back in the same
    // ApiResult, with no mapping here.
    return commonULFRepository.fetchInspectionForms(token)
}
