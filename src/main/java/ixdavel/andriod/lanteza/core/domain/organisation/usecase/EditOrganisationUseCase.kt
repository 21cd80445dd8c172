package ixdavel.andriod.lanteza.core.domain.organisation.usecase

import B6.h_2
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository
import ixdavel.andriod.lanteza.core.domain.organisation.model.OrganisationItem

class EditOrganisationUseCase(private val organisationRepository: OrganisationRepository) {
    /**
     * Unlike the add use case, this returns the repository's h_2 of RepoEvent rather than one
     * event.
     */
    suspend operator fun invoke(organisationItem: OrganisationItem): h_2<RepoEvent> {
        return organisationRepository.editRecord(organisationItem)
    }
}
