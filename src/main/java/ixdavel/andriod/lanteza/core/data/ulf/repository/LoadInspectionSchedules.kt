/*
 * Suspending extension on TimeULFRepositoryImpl that loads inspection schedules through
 * commonULFRepository.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionScheduleEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

internal suspend fun TimeULFRepositoryImpl.loadInspectionSchedules(): ApiResult<ULFResponse<InspectionScheduleEntity>> {
    // The receiver's token is handed over unchanged, and whatever ApiResult the shared repository
    // produces is returned directly to the caller.
    return commonULFRepository.fetchInspectionSchedules(token)
}
