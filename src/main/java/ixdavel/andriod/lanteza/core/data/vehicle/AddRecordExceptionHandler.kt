/*
 * Maps an exception raised while adding a record to a RepoError and writes it into the caller's
 * shared result reference. Only NoInternetException produces a localized no-internet message.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException

suspend fun handleAddRecordException(
    e: Exception,
    validationRes: Ref.ObjectRef<RepoEvent>,
    vehicleRepository: VehicleRepositoryImpl
) {
    // Any other exception leaves validationRes unchanged, so whatever value the caller stored
    // earlier still stands.
    when (e) {
        is NoInternetException -> {
            validationRes.element =
                RepoError(vehicleRepository.context.getString(R.string.no_internet))
        }
    }
}
