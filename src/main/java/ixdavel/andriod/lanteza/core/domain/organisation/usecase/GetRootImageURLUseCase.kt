/*
 * Gives the repository's root URL as a Flow or as a one-shot read, plus a separate S3 base path,
 * each passed straight through from OrganisationRepository.
 */
package ixdavel.andriod.lanteza.core.domain.organisation.usecase

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.domain.organisation.OrganisationRepository

class GetRootImageURLUseCase(private val organisationRepository: OrganisationRepository) {

    /**
     * Yields a non-nullable Flow, whereas both suspend getters below may return null.
     */
    operator fun invoke(): Flow<String> {
        return organisationRepository.getRootUrl()
    }

    suspend fun getBaseUrlInstant(): String? {
        return organisationRepository.getRootUrlInstant()
    }
    /**
     * Reads its own repository value; nothing here derives it from the root URL.
     */
    suspend fun getS3BasePath():String?{
        return organisationRepository.getBaseS3Path()
    }

}
