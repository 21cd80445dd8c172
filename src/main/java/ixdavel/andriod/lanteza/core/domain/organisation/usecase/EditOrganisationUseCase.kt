package ixdavel.andriod.lanteza.core.domain.organisation.usecase

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository
import ixdavel.andriod.lanteza.core.domain.organisation.model.OrganisationItem

class EditOrganisationUseCase(private val organisationRepository: OrganisationRepository) {
    /**
     * Unlike the add use case, this returns the repository's Flow of RepoEvent rather than one
     * event.
     */
    suspend operator fun invoke(organisationItem: OrganisationItem): Flow<RepoEvent> {
        return organisationRepository.editRecord(organisationItem)
    }
}
