/*
 * Returns the repository's flow of whether a franchise is associated, without collecting or
 * changing it.
 */
package ixdavel.andriod.lanteza.core.domain.franchise.usecase

import ixdavel.andriod.lanteza.core.domain.franchise.FranchiseRepository

class HasFranchiseAssociated(private val franchiseRepository: FranchiseRepository) {

    operator fun invoke() = franchiseRepository.hasFranchise()
}
