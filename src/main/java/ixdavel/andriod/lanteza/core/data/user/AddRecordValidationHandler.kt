/*
 * Turns a VehicleValidationResponse into a RepoEvent stored in the shared reference, so the caller
 * reads the outcome from that reference after invoking the handler.
 */
package ixdavel.andriod.lanteza.core.data.user

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.vehicle.response.VehicleValidationResponse

class AddRecordValidationHandler(
	private val checkEmailResponse: Ref.ObjectRef<RepoEvent?>,
	private val repo: UserRepositoryImpl
) {
	// Maps the validation code returned by the server to a repository event
	suspend operator fun invoke(response: VehicleValidationResponse) {
		// Code 0 means success; 1, 2 and 3 each map to their own localized error, and any other
		// code, such as 7, falls to the else message.
		checkEmailResponse.element = when (response.data) {
			0 -> RepoSuccess()
			1 -> RepoError(repo.context.getString(2131755187))
			2 -> RepoError(repo.context.getString(2131756370))
			3 -> RepoError(repo.context.getString(2131756369))
			else -> RepoError(repo.context.getString(2131755416))
		}
	}
}
