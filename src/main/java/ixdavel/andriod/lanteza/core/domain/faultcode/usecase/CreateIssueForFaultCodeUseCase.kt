/*
 * Turns a vehicle's fault codes into issues by handing the vehicle id and fault list to the
 * repository and returning its event flow.
 */
package ixdavel.andriod.lanteza.core.domain.faultcode.usecase

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.domain.faultcode.FaultCodeRepository
import ixdavel.andriod.lanteza.core.domain.integration.model.VehicleFaultItem

class CreateIssueForFaultCodeUseCase(
    private val faultCodeRepository: FaultCodeRepository
) {
    /**
     * Does not suspend and returns the flow right away.
     */
    operator fun invoke(
        vehId: String,
        faults: List<VehicleFaultItem.Fault>
    ): Flow<RepoEvent> {
        return faultCodeRepository.createIssuesForFaultCodes(vehId, faults)
    }
}
