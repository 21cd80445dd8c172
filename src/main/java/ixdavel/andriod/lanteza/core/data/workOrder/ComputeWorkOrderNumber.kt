package ixdavel.andriod.lanteza.core.data.workOrder

import ixdavel.andriod.lanteza.core.domain.auth.model.onSuccess

/**
 * Builds the work order number from the local count and the organisation id.
 */
internal suspend fun WorkOrderRepositoryImpl.computeWorkOrderNumber(): String {
    var countWONo = workOrderDAO.getWorkOrderNumber().toInt()

    val orgEntity = getOrganisationUseCase.invoke()
    val tokenStatus = fetchAuthTokenUseCase.invoke(forceFetch = true)
    tokenStatus.onSuccess {
        // countWONo is passed as a value, so this call cannot change the returned number.
        workOrderNumberBlock(this,countWONo)
    }

    // For example, orgId 12 and count 5 give "WO_12_5".
    return "WO_"+orgEntity.orgId+"_"+countWONo
}
