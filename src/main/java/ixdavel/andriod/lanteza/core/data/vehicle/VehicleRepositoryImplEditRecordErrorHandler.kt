/*
 * Maps a no-internet exception to a localized RepoError in the shared validation reference; every
 * other exception leaves that reference unchanged.
 */
package ixdavel.andriod.lanteza.core.data.vehicle

import kotlin.jvm.internal.Ref
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException

internal class VehicleRepositoryImplEditRecordErrorHandler(
    private val validationRes: Ref.ObjectRef<RepoEvent>,
    private val repository: VehicleRepositoryImpl
) : suspend (Exception) -> Unit {

    override suspend fun invoke(e: Exception) {
        if (e is NoInternetException) {
            validationRes.element = RepoError(repository.context.getString(R.string.no_internet_error))
        }
    }

}
