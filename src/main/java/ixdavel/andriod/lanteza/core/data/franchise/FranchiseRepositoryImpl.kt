/*
 * Reports whether any franchise exists by mapping the DAO's observed row count to true whenever it
 * is above zero.
 */
package ixdavel.andriod.lanteza.core.data.franchise

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ixdavel.andriod.lanteza.core.domain.franchise.FranchiseRepository

class FranchiseRepositoryImpl(private val franchiseDAO: FranchiseDAO) : FranchiseRepository {
    override fun hasFranchise(): Flow<Boolean> = franchiseDAO.hasFranchise().map { it > 0 }
}
