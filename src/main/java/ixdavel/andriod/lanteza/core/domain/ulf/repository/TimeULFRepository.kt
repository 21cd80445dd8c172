/*
 * Carries the same fetch calls and result types as the date-based contract, but no call takes an
 * isLogin flag, and initULF takes only forceRefresh. Each fetch yields an ApiResult, and initULF
 * yields a Flow of ULFStatus for callers to collect. The companion exposes a string key that any
 * code referring to LAST_ULF_CALL shares.
 */
package ixdavel.andriod.lanteza.core.domain.ulf.repository

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.domain.ulf.model.ULFStatus

import ixdavel.andriod.lanteza.core.data.expense.model.ExpenseEntity
import ixdavel.andriod.lanteza.core.data.fillup.model.FillUpEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionDetailEntity
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionSubmissionEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsBatchEntity
import ixdavel.andriod.lanteza.core.data.inventory.model.PartsEntity
import ixdavel.andriod.lanteza.core.data.issue.model.IssueEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.sem.model.SEMEntity
import ixdavel.andriod.lanteza.core.data.service.model.ServiceEntity
import ixdavel.andriod.lanteza.core.data.service.servicePartDetail.model.PartConsumedEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTaskDetail.model.ServiceTaskDetailEntity
import ixdavel.andriod.lanteza.core.data.trip.model.TripEntity
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti3
import ixdavel.andriod.lanteza.core.data.workOrder.model.WorkOrderEntity

interface TimeULFRepository {
    suspend fun fetchTrips(): ApiResult<ULFResponse<TripEntity>>
    suspend fun fetchIssues(): ApiResult<ULFResponse<IssueEntity>>
    suspend fun fetchFillUp(): ApiResult<ULFResponse<FillUpEntity>>
    suspend fun fetchServices():  ApiResult<ULFResponseMulti3<ServiceEntity, ServiceTaskDetailEntity, PartConsumedEntity>>
    suspend fun fetchParts(): ApiResult<ULFResponse<PartsEntity>>
    suspend fun fetchExpenses(): ApiResult<ULFResponse<ExpenseEntity>>
    suspend fun fetchSEM(): ApiResult<ULFResponse<SEMEntity>>
    suspend fun fetchBatches(): ApiResult<ULFResponse<PartsBatchEntity>>
    suspend fun fetchWorkOrders():  ApiResult<ULFResponseMulti3<WorkOrderEntity, ServiceTaskDetailEntity, PartConsumedEntity>>
    suspend fun fetchInspectionSubmissions(): ApiResult<ULFResponseMulti<InspectionSubmissionEntity,InspectionDetailEntity>>

    /**
     * The default of false applies to every implementation, because Kotlin forbids an override
     * from declaring its own default value. A caller writing initULF() therefore gets forceRefresh
     * = false.
     */
    suspend fun initULF(forceRefresh: Boolean = false): Flow<ULFStatus>

    companion object {
        // Because the value is const, it is inlined at each use site. Code reading or writing
        // under this key should use the constant so that all uses stay on the same name.
        const val LAST_ULF_CALL = "LAST_ULF_CALL"
    }
}
