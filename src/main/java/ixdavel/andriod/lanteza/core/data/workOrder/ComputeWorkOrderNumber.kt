/*
 * Builds a work-order number of the form "WO_<orgId>_<count>", starting from the local DAO count
 * and letting fetchWorkOrderNumber overwrite it once a forced token refresh succeeds.
 */
package ixdavel.andriod.lanteza.core.data.workOrder

import ixdavel.andriod.lanteza.core.domain.auth.model.onSuccess
import kotlin.jvm.internal.Ref

internal suspend fun WorkOrderRepositoryImpl.computeWorkOrderNumber(): String {
    // A mutable holder, so fetchWorkOrderNumber can write its count back into this function.
    val countWONo = Ref.IntRef()
    countWONo.element = workOrderDAO.getWorkOrderNumber()

    // Throws NullPointerException if no organisation is returned.
    val orgEntity = getOrganisationUseCase.invoke()!!
    val tokenStatus = fetchAuthTokenUseCase.invoke(forceRefresh = true)
    tokenStatus.onSuccess {
        // The server's count replaces the local one when the request succeeds.
        fetchWorkOrderNumber(it, countWONo)
    }

    // For example, orgId 12 and a count of 7 give "WO_12_7".
    return "WO_"+orgEntity.orgId+"_"+countWONo.element
}
