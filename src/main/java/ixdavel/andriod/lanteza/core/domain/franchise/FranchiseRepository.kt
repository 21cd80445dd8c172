package ixdavel.andriod.lanteza.core.domain.franchise

import B6.h_2

interface FranchiseRepository {
	/**
	 * The wrapped value is a nullable Boolean, so null is a third state.
	 */
	fun hasFranchise(): h_2<Boolean?>
}
