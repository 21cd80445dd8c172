/*
 * Wraps OrganisationRepository.addRecord as a callable use case: invoking it with an
 * OrganisationItem suspends and hands back the single RepoEvent the repository produces, adding no
 * logic of its own.
 */
package ixdavel.andriod.lanteza.core.domain.organisation.usecase

import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository
import ixdavel.andriod.lanteza.core.domain.organisation.model.OrganisationItem

class AddOrganisationUseCase(private val organisationRepository: OrganisationRepository) {
    suspend operator fun invoke(organisationItem: OrganisationItem): RepoEvent {
        return organisationRepository.addRecord(organisationItem)
    }
}
