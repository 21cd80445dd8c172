package ixdavel.andriod.lanteza.core.domain.faultcode

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.domain.integration.model.VehicleFaultItem

/**
 * All three calls return Flow directly and none of them suspends.
 */
interface FaultCodeRepository {
    fun fetchSingleFaultCodeForVehicle(vehId: String): Flow<RepoEvent>
    fun fetchMultipleFaultCodes(): Flow<RepoEvent>
    fun createIssuesForFaultCodes(
        vehId: String,
        faults: List<VehicleFaultItem.Fault>
    ): Flow<RepoEvent>
}
