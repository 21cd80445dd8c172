/*
 * Builds the dashboard's KPI list from a local table of nine KPI definitions and per-vehicle
 * detail rows kept through DashboardDAO. Both read paths need an organisation and first seed the
 * definitions with populateKpi, then map the visible KPIs with toKpiWithDetails. getKpisRemote
 * refreshes the details only for users with role 1 or 2, and only when forced, when no refresh has
 * been stamped yet, when the stamp is over 30 minutes old, or when a visible KPI has no detail. A
 * refresh gets an auth token and runs seven fetchers in turn, then writes LAST_DASHBOARD_CALL to
 * DataStore. Five fetchers call DashboardKpiService and hand the reply to a save helper; the two
 * reminder fetchers count overdue reminders from ReminderDAO and store the count themselves.
 */
package ixdavel.andriod.lanteza.core.data.dashboard

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import ixdavel.andriod.lanteza.core.data.RepoEvent
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpi
import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpiDetail
import ixdavel.andriod.lanteza.core.data.dashboard.model.KPITYPE
import ixdavel.andriod.lanteza.core.data.dashboard.remote.DashboardKpiService
import ixdavel.andriod.lanteza.core.data.dashboard.remote.request.DashboardKpiRequest
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiCost
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiMissedInspection
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiRecordsInfo
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiVehicleDowntimeInfo
import ixdavel.andriod.lanteza.core.data.dashboard.remote.response.KpiVehicleEfficiency
import ixdavel.andriod.lanteza.core.data.getKey
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.reminder.ReminderDAO
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.dashboard.DashboardRepository
import ixdavel.andriod.lanteza.core.domain.dashboard.model.KpiWithDetail
import ixdavel.andriod.lanteza.core.domain.dashboard.model.KpiWithDetailsRef
import ixdavel.andriod.lanteza.core.domain.dashboard.model.toKpiWithDetails
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.model.ReminderServiceExpenseVehicleOrganisationRef
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import app.format.DateTimeUtils

/**
 * Of the constructor dependencies, context, dataStore and dashboardDAO are internal, so other code
 * in the same module can reach them.
 */
class DashboardRepositoryImpl(
    internal val context: Context,
    private val firebaseAuth: FirebaseAuth,
    private val getUserUseCase: GetUserUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    internal val dataStore: DataStore<Preferences>,
    private val fetchAuthTokenUseCase: FetchAuthTokenUseCase,
    internal val dashboardDAO: DashboardDAO,
    private val vehicleDAO: VehicleDAO,
    private val reminderDAO: ReminderDAO,
    private val dashboardKpiService: DashboardKpiService
) : DashboardRepository {

    /*-----ServiceReminderInfo-----*/
    internal suspend fun fetchServiceReminderInfo(vehId: String){
        // Only the kpiId of the OVERDUE_SERVICE row is used, to build the key of the detail row
        // written below.
        val kpiDetailServiceInfo = dashboardDAO.getKpiDetail(vehId, KPITYPE.OVERDUE_SERVICE)
        // "all_vehicles" calls the reminder query with no vehicle list; any other id passes
        // listOf(vehId) as a fifth argument, and the other four arguments are the same in both
        // branches.
        val serviceReminderInfo = if (vehId == "all_vehicles") {
            val remoteRemindersList: MutableList<ReminderServiceExpenseVehicleOrganisationRef> =
                mutableListOf()
            val remoteReminderAll = reminderDAO.getServiceListItemsDesc(100000, 0, 2, "")
            for (reminder in remoteReminderAll) {
                // Counts reminders whose progress is 100 or more; progress values 40, 100 and 130
                // give a count of 2. The !! throws when progress is null, and getKpisRemote's
                // catch then returns an empty list.
                if (reminder.progress!! >= 100) remoteRemindersList.add(reminder)
            }
            remoteRemindersList.size
        } else {
            val remoteRemindersList: MutableList<ReminderServiceExpenseVehicleOrganisationRef> =
                mutableListOf()
            val remoteReminderVeh = reminderDAO.getServiceListItemsDesc(
                100000,
                0,
                2,
                "",
                listOf(vehId)
            )
            for (reminder in remoteReminderVeh) {
                if (reminder.progress!! >= 100) remoteRemindersList.add(reminder)
            }
            remoteRemindersList.size
        }
        // The key joins the KPI id and the vehicle id, so kpiId 4 with "all_vehicles" gives
        // "4_all_vehicles", one row per KPI and vehicle.
        val kpiDetailServiceALL = DashboardKpiDetail(
            detailId = "${kpiDetailServiceInfo.kpi.kpiId}_$vehId",
            kpiIdFk = kpiDetailServiceInfo.kpi.kpiId,
            vehId = vehId,
            kpiDetail = "$serviceReminderInfo"
        )
        // The count is stored as text, so 2 is saved as "2".
        dashboardDAO.insertKpiDetail(kpiDetailServiceALL)
    }

    /*-----ExpenseReminderInfo-----*/
    internal suspend fun fetchExpenseReminderInfo(vehId: String){
        // Same as fetchServiceReminderInfo, but reads the OVERDUE_EXPENSE row and the expense
        // reminder query.
        val kpiDetailExpenseInfo: KpiWithDetailsRef = dashboardDAO.getKpiDetail(vehId, KPITYPE.OVERDUE_EXPENSE)
        val expenseReminderInfo = if (vehId == "all_vehicles") {
            val remoteRemindersList: MutableList<ReminderServiceExpenseVehicleOrganisationRef> = mutableListOf()
            val remoteReminderAll = reminderDAO.getExpenseListItemsDesc(100000, 0, 2, "")
            for (reminder in remoteReminderAll) {
                if (reminder.progress!! >= 100) remoteRemindersList.add(reminder)
            }
            remoteRemindersList.size
        } else {
            val remoteRemindersList: MutableList<ReminderServiceExpenseVehicleOrganisationRef> = mutableListOf()
            val remoteReminderVeh = reminderDAO.getExpenseListItemsDesc(100000, 0, 2, "", listOf(vehId))
            for (reminder in remoteReminderVeh) {
                if (reminder.progress!! >= 100) remoteRemindersList.add(reminder)
            }
            remoteRemindersList.size
        }
        val kpiDetailExpenseALL = DashboardKpiDetail(
            detailId = kpiDetailExpenseInfo.kpi.kpiId.toString() + "_$vehId",
            kpiIdFk = kpiDetailExpenseInfo.kpi.kpiId,
            vehId = vehId,
            kpiDetail = "$expenseReminderInfo"
        )
        dashboardDAO.insertKpiDetail(kpiDetailExpenseALL)
    }

    /*-----KpiCost-----*/
    internal suspend fun fetchKpiCost(token: String, vehId: String): ApiResult<List<KpiCost>> {
        // Both detail rows are read before the network call so that saveKpiCostDetails gets the
        // ids of both KPIs.
        val kpiDetailCostOwnership = dashboardDAO.getKpiDetail(vehId, KPITYPE.TOTAL_COST_OWNERSHIP)
        val kpiDetailTotalExpense = dashboardDAO.getKpiDetail(vehId, KPITYPE.TOTAL_EXPENSE)
        // The uid is null when no Firebase user is signed in; the request still carries the action
        // name and the vehicle id.
        val request = DashboardKpiRequest(
            firebaseAuth.currentUser?.uid,
            "get_total_expense_ownership_cost",
            vehId
        )
        // One cost reply gives both TOTAL_COST_OWNERSHIP and TOTAL_EXPENSE their figures.
        return dashboardKpiService.getKpiCost(token, request).onSuccess { costs ->
            saveKpiCostDetails(costs, kpiDetailCostOwnership, vehId, kpiDetailTotalExpense)
        }
    }

    /*-----MissedInspection-----*/
    internal suspend fun fetchMissedInspection(token: String, vehId: String): ApiResult<List<KpiMissedInspection>> {
        val kpiDetailMissedInspection = dashboardDAO.getKpiDetail(vehId, KPITYPE.MISSED_INSPECTION)
        val userId = firebaseAuth.currentUser?.uid
        // End of the requested range, in seconds
        val endDate = DateTimeUtils.endOfDay(System.currentTimeMillis()) / 1000
        val request = DashboardKpiRequest(
            userId,
            "get_missed_inspections",
            vehId,
            filterDateEnd = endDate
        )
        // The save step is attached with onSuccess, and the resulting ApiResult is returned,
        // though getKpisRemote does not read it.
        return dashboardKpiService.getMissedInspections(token, request).onSuccess { inspections ->
            saveMissedInspectionDetails(inspections, kpiDetailMissedInspection, vehId)
        }
    }

    /*-----RecordsInfo-----*/
    internal suspend fun fetchRecordsInfo(token: String, vehId: String): ApiResult<List<KpiRecordsInfo>> {
        // Both rows are read up front so saveRecordsInfoDetails can write details for both KPIs
        // from one response.
        val kpiDetailOpenWo = dashboardDAO.getKpiDetail(vehId, KPITYPE.OPEN_WO)
        val kpiDetailOutOfService = dashboardDAO.getKpiDetail(vehId, KPITYPE.VEHICLE_OUT_OF_SERVICE)
        val request = DashboardKpiRequest(
            firebaseAuth.currentUser?.uid,
            "get_kpi_data",
            vehId
        )
        // One records response feeds both OPEN_WO and VEHICLE_OUT_OF_SERVICE.
        return dashboardKpiService.getKpiRecordsInfo(token, request).onSuccess { records ->
            saveRecordsInfoDetails(records, kpiDetailOpenWo, vehId, kpiDetailOutOfService)
        }
    }

    /*-----VehicleDownTime-----*/
    internal suspend fun fetchVehicleDownTime(token: String, vehId: String): ApiResult<List<KpiVehicleDowntimeInfo>> {
        // Reads the VEHICLE_DOWNTIME row, whose id saveVehicleDownTimeDetails receives along with
        // the reply.
        val kpiDetailDowntime = dashboardDAO.getKpiDetail(vehId, KPITYPE.VEHICLE_DOWNTIME)
        val request = DashboardKpiRequest(
            firebaseAuth.currentUser?.uid,
            "get_vehicle_downtime",
            vehId
        )
        return dashboardKpiService.getKpiVehicleDowntime(token, request).onSuccess { downtime ->
            saveVehicleDownTimeDetails(downtime, kpiDetailDowntime, vehId)
        }
    }

    /*-----VehicleEfficiency-----*/
    internal suspend fun fetchVehicleEfficiency(token: String, vehId: String): ApiResult<List<KpiVehicleEfficiency>> {
        // Same pattern as downtime, for the AVERAGE_EFF KPI.
        val kpiDetailEfficiency = dashboardDAO.getKpiDetail(vehId, KPITYPE.AVERAGE_EFF)
        val request = DashboardKpiRequest(
            firebaseAuth.currentUser?.uid,
            "get_eff_data",
            vehId
        )
        return dashboardKpiService.getKpiVehicleEfficiency(token, request).onSuccess { efficiency ->
            saveVehicleEfficiencyDetails(efficiency, kpiDetailEfficiency, vehId)
        }
    }

    /*-----Default KPIs-----*/
    private suspend fun populateKpi() {
        // Nine fixed definitions with ids and indexes 0 to 8; OPEN_WO is the only one created with
        // visible = false.
        val kpiList = mutableListOf<DashboardKpi>()
        kpiList.add(DashboardKpi(kpiId = 0, kpiIndex = 0, kpiType = KPITYPE.TOTAL_COST_OWNERSHIP))
        kpiList.add(DashboardKpi(kpiId = 1, kpiIndex = 1, kpiType = KPITYPE.TOTAL_EXPENSE))
        kpiList.add(DashboardKpi(kpiId = 2, kpiIndex = 2, kpiType = KPITYPE.AVERAGE_EFF))
        kpiList.add(DashboardKpi(kpiId = 3, kpiIndex = 3, kpiType = KPITYPE.MISSED_INSPECTION))
        kpiList.add(DashboardKpi(kpiId = 4, kpiIndex = 4, kpiType = KPITYPE.OVERDUE_SERVICE))
        kpiList.add(DashboardKpi(kpiId = 5, kpiIndex = 5, kpiType = KPITYPE.OVERDUE_EXPENSE))
        kpiList.add(DashboardKpi(kpiId = 6, kpiIndex = 6, kpiType = KPITYPE.VEHICLE_OUT_OF_SERVICE))
        kpiList.add(DashboardKpi(kpiId = 7, visible = false, kpiIndex = 7, kpiType = KPITYPE.OPEN_WO))
        kpiList.add(DashboardKpi(kpiId = 8, kpiIndex = 8, kpiType = KPITYPE.VEHICLE_DOWNTIME))
        val kpiListFinal = kpiList.toList()
        // Inserts only when the stored row count differs from nine: an empty table gets all nine,
        // while a table that already holds nine rows is left as it is, whatever those rows
        // contain.
        if(dashboardDAO.getAllKpis().size != kpiListFinal.size)
        dashboardDAO.insertAll(kpiListFinal)
    }

    override suspend fun getAllKpis(): List<DashboardKpi> = dashboardDAO.getAllKpis()

    override suspend fun getKpisLocal(vehId: String): List<KpiWithDetail> {
        return try {
            // A null organisation throws on !!, and the outer catch returns an empty list.
            val organisation = getOrganisationUseCase()!!
            populateKpi()
            // The inner catch covers the read and the mapping, so a failure there returns an empty
            // list.
            try {
                val dbList = dashboardDAO.getVisibleKpi(vehId)
                return dbList.toKpiWithDetails(vehId, organisation)
            } catch (e: Exception) {
                emptyList()
            }
        } catch (e: Exception) {
            return emptyList()
        }
    }

    override suspend fun getKpisRemote(forceRefresh: Boolean, vehId: String): List<KpiWithDetail> {
        return try {
            // A null organisation throws here and the outer catch turns it into an empty list.
            val organisation = getOrganisationUseCase()!!
            populateKpi()
            val dbList = dashboardDAO.getVisibleKpi(vehId)
            // A null user, or any role other than 1 or 2, returns the stored rows with no network
            // call and no new timestamp.
            val user = getUserUseCase()
            // Only users with role 1 or 2 fetch from the api
            if (user == null || user.roleId != 1 && user.roleId != 2) {
                return dbList.toKpiWithDetails(vehId, organisation)
            }
            // 0L is the value read when no refresh has ever been stamped.
            val lastCall = dataStore.data.getKey(longPreferencesKey("LAST_DASHBOARD_CALL"), 0L)

            // 1800000 ms is 30 minutes: a stamp 1000000 ms old needs no call, unless refresh is
            // forced, while one 2000000 ms old needs one.
            val isApiCallNeeded = if (
                forceRefresh ||
                lastCall == 0L ||
                lastCall < System.currentTimeMillis() - 1800000
            ) {
                true
            } else false

            // all returns true for an empty list, so with no visible KPIs only the timestamp test
            // can start a refresh.
            val isDownloaded = dbList.all { it.detail != null }

            if (!isDownloaded || isApiCallNeeded) {
                // Any result other than TokenSuccess skips the fetch and goes on to re-read the
                // database.
                when (val result = fetchAuthTokenUseCase(true)) {
                    is ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess -> {

                        // The fetchers run one after another on the IO dispatcher; the two
                        // reminder fetchers need no token. An exception in any of them skips the
                        // later fetchers and the timestamp, and returns an empty list.
                        withContext(Dispatchers.IO) {
                            fetchKpiCost(result.token, vehId)
                            fetchVehicleEfficiency(result.token, vehId)
                            fetchMissedInspection(result.token, vehId)
                            fetchServiceReminderInfo(vehId)
                            fetchExpenseReminderInfo(vehId)
                            fetchRecordsInfo(result.token, vehId)
                            fetchVehicleDownTime(result.token, vehId)
                            // The timestamp is written after all seven fetchers return, whether or
                            // not their ApiResults were successes.
                            dataStore.edit {
                                it[longPreferencesKey("LAST_DASHBOARD_CALL")] = System.currentTimeMillis()
                            }
                        }
                    }

                    else -> Unit
                }
            } else {
                return dbList.toKpiWithDetails(vehId, organisation)
            }
            // Read again so the detail rows the fetchers just wrote appear in the result.
            val finalList = dashboardDAO.getVisibleKpi(vehId)
            finalList.toKpiWithDetails(vehId, organisation)
        } catch (e: Exception) {
            return emptyList()
        }
    }

    /**
     * channelFlow is cold, so nothing runs until the flow is collected; each collection calls the
     * two-argument updateKpis with the list and this repository inside the producer scope.
     */
    override suspend fun updateKpis(kpis: List<DashboardKpi>): Flow<RepoEvent> = channelFlow {
        updateKpis(kpis, this@DashboardRepositoryImpl)
    }
}
