/*
 * Suspends while the repository supplies the fill-up base URL, which is returned unchanged.
 */
package ixdavel.andriod.lanteza.core.domain.fillup.usecase

import ixdavel.andriod.lanteza.core.domain.fillup.FillupRepository

class GetFillUpBaseUrlUseCase(private val fillupRepository: FillupRepository) {

    suspend operator fun invoke() = fillupRepository.getBaseUrl()
}
