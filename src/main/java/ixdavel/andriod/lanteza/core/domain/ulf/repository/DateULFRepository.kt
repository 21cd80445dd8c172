/*
 * Lays out the calls that pull record sets, each returning an ApiResult, and one initULF entry
 * that reports progress as a Flow of ULFStatus. Only fetchTrips, fetchIssues and fetchWorkOrders
 * take an isLogin flag, and the other fetches take no argument. Services and work orders each come
 * back as three linked entity types in one ULFResponseMulti3. Inspection submissions come back as
 * two types in a ULFResponseMulti.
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

interface DateULFRepository {
    suspend fun fetchTrips(isLogin:Boolean): ApiResult<ULFResponse<TripEntity>>
    suspend fun fetchIssues(isLogin:Boolean): ApiResult<ULFResponse<IssueEntity>>
    suspend fun fetchFillUp(): ApiResult<ULFResponse<FillUpEntity>>
    suspend fun fetchServices():  ApiResult<ULFResponseMulti3<ServiceEntity, ServiceTaskDetailEntity, PartConsumedEntity>>
    suspend fun fetchParts(): ApiResult<ULFResponse<PartsEntity>>
    suspend fun fetchExpenses(): ApiResult<ULFResponse<ExpenseEntity>>
    suspend fun fetchSEM(): ApiResult<ULFResponse<SEMEntity>>
    suspend fun fetchBatches(): ApiResult<ULFResponse<PartsBatchEntity>>
    /**
     * Returns the same detail and part-consumed types as fetchServices, with WorkOrderEntity in
     * place of ServiceEntity as the first type.
     */
    suspend fun fetchWorkOrders(isLogin: Boolean):  ApiResult<ULFResponseMulti3<WorkOrderEntity, ServiceTaskDetailEntity, PartConsumedEntity>>
    suspend fun fetchInspectionSubmissions(): ApiResult<ULFResponseMulti<InspectionSubmissionEntity,InspectionDetailEntity>>

    /**
     * Returns a Flow rather than a single result, so callers collect it to observe ULFStatus
     * values. Unlike the TimeULFRepository variant, none of the four arguments has a default, so
     * each must be passed explicitly.
     */
    suspend fun initULF(isLogin: Boolean, isReset:Boolean,invalidateSource:Boolean,scrollingTable:String):Flow<ULFStatus>
}
