/*
 * Declares Retrofit suspend calls that fetch dashboard KPI data. Each one POSTs a
 * DashboardKpiRequest body with an Authorization header to the same relative path. They differ
 * only in the element type the response list is parsed into. Because the path and header are the
 * same, only the request body can tell the server which data to send. Each result comes wrapped in
 * ApiResult.
 */
package ixdavel.andriod.lanteza.core.data.dashboard.remote

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Header
import ixdavel.andriod.lanteza.core.data.dashboard.remote.request.DashboardKpiRequest
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiCost
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiMissedInspection
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiRecordsInfo
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiReminderInfo
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiVehicleDowntimeInfo
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiVehicleEfficiency
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult

interface DashboardKpiService {
    /**
     * The caller must pick the method whose result type matches the data the request asks for, or
     * parsing will not fit the response.
     */
    @POST("dash")
    suspend fun getKpiCost(
        @Header("Authorization") authToken:String,
        @Body dashboardKpiRequest: DashboardKpiRequest
    ): ApiResult<List<KpiCost>>

    @POST("dash")
    suspend fun getKpiRecordsInfo(
        @Header("Authorization") authToken:String,
        @Body dashboardKpiRequest: DashboardKpiRequest
    ): ApiResult<List<KpiRecordsInfo>>

    @POST("dash")
    suspend fun getKpiRemindersInfo(
        @Header("Authorization") authToken:String,
        @Body dashboardKpiRequest: DashboardKpiRequest
    ): ApiResult<List<KpiReminderInfo>>

    @POST("dash")
    suspend fun getKpiVehicleEfficiency(
        @Header("Authorization") authToken:String,
        @Body dashboardKpiRequest: DashboardKpiRequest
    ): ApiResult<List<KpiVehicleEfficiency>>

    @POST("dash")
    suspend fun getKpiVehicleDowntime(
        @Header("Authorization") authToken:String,
        @Body dashboardKpiRequest: DashboardKpiRequest
    ): ApiResult<List<KpiVehicleDowntimeInfo>>

    @POST("dash")
    suspend fun getMissedInspections(
        @Header("Authorization") authToken:String,
        @Body dashboardKpiRequest: DashboardKpiRequest
    ): ApiResult<List<KpiMissedInspection>>
}
