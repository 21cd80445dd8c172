/*
 * Reads the stored organisation from OrganisationRepository, either once through the suspending
 * invoke or as a Flow through getOrgFlow.
 */
package ixdavel.andriod.lanteza.core.domain.organisation.usecase

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository

class GetOrganisationUseCase(private val organisationRepository: OrganisationRepository){

    /**
     * Suspends for one read, and any null from the repository is passed through unchanged.
     */
    suspend operator fun invoke(): OrganisationEntity?{
        return organisationRepository.getOrganisation()
    }

    /**
     * Not suspending; hands back the repository's Flow of a nullable entity.
     */
    fun getOrgFlow(): Flow<OrganisationEntity?>{
        return organisationRepository.getOrganisationFlow()
    }

}
