/*
 * Builds string keys as a prefix, an underscore and a millisecond time; the prefix is the current
 * user's id or a given vehicle id.
 */
package ixdavel.andriod.lanteza.core.domain.common.usecase

import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase

class GeneratePrimaryKeyUseCase(private val getUserUseCase: GetUserUseCase) {
    /**
     * Throws NullPointerException when GetUserUseCase returns null; user id u1 at time 1234 gives
     * u1_1234.
     */
    suspend fun fromUserId(): String {
        return getUserUseCase.invoke()!!.let {
            it.userId + "_" + System.currentTimeMillis()
        }
    }

    fun fromVehicleId(vehicleID: String): String {
        return vehicleID + "_" + System.currentTimeMillis()
    }

    /**
     * Same as the other fromUserId, but the caller supplies the time, so equal inputs give equal
     * keys.
     */
    suspend fun fromUserId(timeInMilli: Long): String{
        return getUserUseCase.invoke()!!.let {
            it.userId + "_" + timeInMilli
        }
    }

    fun fromVehicleId(vehicleID: String, timeInMilli: Long): String{
        return vehicleID + "_" + timeInMilli
    }
}
