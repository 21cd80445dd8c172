package ixdavel.andriod.lanteza.core.domain.common.usecase

import deeplink.ComposerKt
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
        // getModule can return; a new module needs its own branch here.
        return when (uriModule.getModule()) {
            ComposerKt.ISSUE -> {
                checkIssueExistsUseCase.invoke(uriModule.getRecordId())
            }
            ComposerKt.WORK_ORDER -> {
                checkWorkOrderExistsUseCase.invoke(uriModule.getRecordId())
            }
            ComposerKt.TRIP -> {
                checkTripExistsUseCase.invoke(uriModule.getRecordId())
            }
        }
    }
}
