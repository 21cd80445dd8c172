/*
 * Exposes whether a franchise is associated as a flow of nullable booleans.
 */
package ixdavel.andriod.lanteza.core.domain.franchise

import kotlinx.coroutines.flow.Flow

interface FranchiseRepository {
	fun hasFranchise(): Flow<Boolean?>
}
