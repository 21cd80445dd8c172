/*
 * Declares Room access to the dashboard_kpi table, keyed by vehicle id and KPI type, plus inserts
 * for KPI detail rows. Inserts replace conflicting rows, and deleting by vehicle removes that
 * vehicle's dashboard_kpi rows.
 */
package ixdavel.andriod.lanteza.core.data.dashboard

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpi
import ixdavel.andriod.lanteza.core.data.dashboard.model.DashboardKpiDetail
import ixdavel.andriod.lanteza.core.data.dashboard.model.KPITYPE
import ixdavel.andriod.lanteza.core.domain.dashboard.model.KpiWithDetailsRef

@Dao
interface DashboardDAO {
    /**
     * Returns visible KPIs across all vehicles, lowest priority value first.
     */
    @Query("SELECT kpi_type, display_name from dashboard_kpi where is_visible = 1 order by priority asc")
    fun getAllKpis() : List<DashboardKpi>

    @Query("Select kpi_type, display_name from dashboard_kpi where veh_id = :vehId and is_visible = 1")
    fun getVisibleKpi(vehId: String): List<KpiWithDetailsRef>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(kpis: List<DashboardKpi>)

    /**
     * The Transaction annotation runs this read, and any related-row queries Room issues to build
     * the result, inside a single transaction.
     */
    @Transaction
    @Query("Select * from dashboard_kpi where veh_id = :vehId and kpi_type = :kpiType ")
    suspend fun getKpiDetail(vehId: String, kpiType: KPITYPE?): KpiWithDetailsRef

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKpiDetails(details: List<DashboardKpiDetail>)

    /**
     * Updates only existing rows matched by primary key, so KPIs not already stored are not
     * inserted.
     */
    @Update(entity = DashboardKpi::class, onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateKpi(kpis: List<DashboardKpi>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertKpiDetail(detail: DashboardKpiDetail)

    @Query("delete from dashboard_kpi where veh_id = :vehId")
    suspend fun deleteKpiDetails(vehId: String)
}
