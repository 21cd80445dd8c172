/*
 * True only when the DAO, run on the IO dispatcher, finds the trip and its mAction is not 3.
 */
package ixdavel.andriod.lanteza.core.domain.trip.usecase

import ixdavel.andriod.lanteza.core.data.trip.TripDAO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

class CheckTripExistsUseCase(
    private val tripDAO: TripDAO
) {

    suspend operator fun invoke(tripId: String) = try {
        val ret = withContext(Dispatchers.IO) { tripDAO.getRecord(tripId) }
        ret!!.entity.mAction != 3
    }catch (e: CancellationException) {
        throw e
    }catch (e: Exception) {
        false
    }
}
