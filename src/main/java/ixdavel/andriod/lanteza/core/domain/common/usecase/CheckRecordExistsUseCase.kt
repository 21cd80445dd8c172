package ixdavel.andriod.lanteza.core.domain.common.usecase

import app.auth.ui.TempEntityType
import app.auth.ui.UriModule
import ixdavel.andriod.lanteza.core.domain.issue.usecase.CheckIssueExistsUseCase
import ixdavel.andriod.lanteza.core.domain.trip.usecase.CheckTripExistsUseCase
import ixdavel.andriod.lanteza.core.domain.workOrder.usecase.CheckWorkOrderExistsUseCase

class CheckRecordExistsUseCase(
    private val checkIssueExistsUseCase: CheckIssueExistsUseCase,
    private val checkWorkOrderExistsUseCase: CheckWorkOrderExistsUseCase,
    private val checkTripExistsUseCase: CheckTripExistsUseCase,
) {

    suspend operator fun invoke(uriModule: UriModule): Boolean {
        // The when is the return value and has no else branch, so it must cover every value
        // module can hold; a new module needs its own branch here.
        return when (uriModule.module) {
            TempEntityType.ISSUE -> {
                checkIssueExistsUseCase.invoke(uriModule.recordId)
            }
            TempEntityType.WORK_ORDER -> {
                checkWorkOrderExistsUseCase.invoke(uriModule.recordId)
            }
            TempEntityType.TRIP -> {
                checkTripExistsUseCase.invoke(uriModule.recordId)
            }
        }
    }
}
