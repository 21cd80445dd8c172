package ixdavel.andriod.lanteza.core.domain.faultcode

import B6.h_2
import ixdavel.andriod.lanteza.core.domain.integration.model.VehicleFaultItem

/**
 * All three calls return h_2 directly and none of them suspends.
 */
interface FaultCodeRepository {
    fun fetchSingleFaultCodeForVehicle(vehId: String): h_2
    fun fetchMultipleMivoNo(): h_2
    fun createIssuesForMivoNo(
        vehId: String,
        faults: List<VehicleFaultItem.Fault>
    ): h_2
}
