/*
 * Runs the server-database odometer fetch and the telematics odometer fetch as two concurrent
 * coroutines in the caller's scope, then suspends until both have finished. Neither result is
 * returned. Each fetch is handed its own shared Ref holder (serverOdo or telematicsOdo), and the
 * caller reads those holders once invoke returns. If either async block throws, awaitAll rethrows
 * that failure.
 */
package ixdavel.andriod.lanteza.core.data.common

import java.math.BigDecimal

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenStatus
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * A coroutine function that concurrently retrieves the odometer readings from both the server database and telematics,
 * and waits for both to finish.
 */
internal class GetMaxOdoFromTelematicsAndServerDbLambda(
    private val currentUser: UserItem,
    private val vehicleEntity: VehicleEntity,
    private val date: Long,
    private val repository: CommonRepositoryImpl,
    private val tokenRes: TokenStatus,
    private val serverOdo: Ref.ObjectRef<BigDecimal?>,
    private val distFactor: BigDecimal,
    private val vehId: String,
    private val telematicsOdo: Ref.ObjectRef<BigDecimal?>
) {
    /**
     * awaitAll keeps its results in argument order, but the two fetches themselves run in no fixed
     * order, so neither may rely on the other's Ref being filled.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) = awaitAll(
        coroutineScope.async {
            // The server-side reading needs the date and distFactor, and its outcome goes into
            // serverOdo.
            fetchServerOdo(
                currentUser,
                vehicleEntity,
                date,
                repository,
                tokenRes,
                serverOdo,
                distFactor
            )
        },
        coroutineScope.async {
            // The telematics reading is looked up for vehId alongside the server fetch, and its
            // outcome goes into telematicsOdo.
            fetchTelematicsOdo(
                repository, vehicleEntity, currentUser, vehId, tokenRes, telematicsOdo
            )
        })
}
