/*
 * Forwards a list of feedback items to OrganisationRepository.sendFeedback and suspends until that
 * call ends; invoke returns Unit, so callers get no result value.
 */
package ixdavel.andriod.lanteza.core.domain.organisation.usecase

import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository
import ixdavel.andriod.lanteza.core.domain.uiModel.FeedbackItem

class SendOrganisationFeedbackUseCase(private val organisationRepository: OrganisationRepository) {

    suspend operator fun invoke(feedbackItem:List<FeedbackItem>) {
         return organisationRepository.sendFeedback(feedbackItem)
    }

}
