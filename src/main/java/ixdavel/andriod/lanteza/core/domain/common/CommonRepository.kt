/*
 * Odometer contract behind the common use cases: it reads a vehicle's latest odometer from the
 * server, checks a reading against a vehicle and date, and finds a maximum odometer by date, with
 * or without a vehicle id.
 */
package ixdavel.andriod.lanteza.core.domain.common

import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails

/**
 * Odometer values are BigDecimal and dates are Long in every method; some return Flow wrapping
 * RepoEvent, others a plain value.
 */
interface CommonRepository {

    suspend fun getFlowOdoFromServer(vehId: String): Flow<ActiveVehicleInfo>

    suspend fun validateOdo(vehId: String, odo: BigDecimal, date: Long): RepoEvent

    /**
     * Same check as the three-argument overload, plus a record id and record source that are
     * handed through to the implementation.
     */
    suspend fun validateOdo(vehId: String, odo: BigDecimal, date: Long, recordId: String, recordSource: String) : RepoEvent

    /**
     * Unlike getFlowOdoFromServer, this accepts a null vehicle id and returns a single
     * VehicleDetails.
     */
    suspend fun getOdoFromServer(vehId: String?): VehicleDetails

    suspend fun getMaxOdoByDate(date: Long): Flow<ActiveVehicleInfo>

    suspend fun getMaxOdoByDate(vehId: String, date: Long): Flow<ActiveVehicleInfo>

    /**
     * The result is nullable, so callers must handle a missing value.
     */
    suspend fun getMaxOdoFromTelematicsAndServerDB(vehId: String, date: Long): BigDecimal?

    companion object {
        const val LAST_ODO_NA = "N/A"
    }
}
