package ixdavel.andriod.lanteza.core.domain.workOrder.usecase

import ixdavel.andriod.lanteza.core.data.workOrder.WorkOrderDAO
import kotlin.coroutines.cancellation.CancellationException

class CheckWorkOrderExistsUseCase(private val workOrderDAO: WorkOrderDAO) {
    // Returns false when the record is marked with action 3 or the lookup fails.
    suspend operator fun invoke(workOrderId: String): Boolean {
        var vehicle_present = false
        try {
            val entityRef = workOrderDAO.getRecord(workOrderId)
            // A null record or null entity yields false, as mAction 3 does.
            vehicle_present = entityRef == null ||
                    entityRef.entity == null ||
                    entityRef.entity!!.mAction == 3
            return !vehicle_present
        } catch (exp: CancellationException) {
            throw exp
        } catch (exp: Exception) {
        }
        // Reached only when the lookup throws, so this always returns false.
        return vehicle_present
    }
}
