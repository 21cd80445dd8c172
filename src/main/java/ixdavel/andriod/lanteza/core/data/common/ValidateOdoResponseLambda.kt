/*
 * Maps the server's odometer-validation reply to a RepoSuccess or a RepoError carrying a localized
 * message, and stores it in the shared repoResponse Ref instead of returning it. On failure, the
 * reply's screenName picks a string resource. Most messages show the entered odometer and the
 * server's odometer, each passed through divideByDistance with distFactor and followed by the
 * vehicle's primaryMeter, plus the server date. Every exception raised while reading or formatting
 * falls back to one generic validation message.
 */
package ixdavel.andriod.lanteza.core.data.common

import app.format.UnitConversions.divideByDistance
import app.format.DateTimeUtils.formatDateMedium
import app.format.DateTimeUtils.formatDateTimeLong
import app.format.DateTimeUtils.toStringOrZeroDefault

import java.math.BigDecimal

import kotlin.jvm.internal.Ref

import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.common.remote.respone.OdoValidationResponse
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

/**
 * This lambda function is responsible for validating the response from the server when checking the odometer reading.
 * It takes in a list of [OdoValidationResponse] objects and updates the [repoResponse] accordingly.
 */
internal class ValidateOdoResponseLambda(
    private val repoResponse: Ref.ObjectRef<RepoEvent>,
    private val distFactor: BigDecimal,
    private val vehicleEntity: VehicleEntity,
    private val odo: BigDecimal,
    private val repository: CommonRepositoryImpl
) {
    /**
     * Only the first list element is read, and any further elements are ignored.
     */
    suspend operator fun invoke(it: List<OdoValidationResponse>) {
        // The try wraps both the indexing and the message formatting, so a malformed reply sets a
        // generic RepoError rather than reaching the caller.
        try {
            // An empty list makes it[0] throw IndexOutOfBoundsException, which the catch below
            // turns into the generic error.
            val data = it[0].value
            // Only success == 1 counts as valid; 0 or any other value falls through to the
            // screenName branches.
            if (data.success == 1) {
                // This is the only path that stores a success.
                repoResponse.element = RepoSuccess()
            } else
                when (data.screenName) {
                    "overriden odo" -> {
                        // The server date is in seconds and is multiplied by 1000 for the
                        // formatter, e.g. 1700000000 becomes 1700000000000 ms; it is shown in
                        // medium date form.
                        repoResponse.element = RepoError(
                            repository.context.getString(
                                R.string.odo_validation_msg_overriden,
                                "${divideByDistance(odo, distFactor)} ${vehicleEntity.primaryMeter}",
                                "${divideByDistance(data.odometer, distFactor)} ${vehicleEntity.primaryMeter}",
                                formatDateMedium(data.date * 1000)
                            )
                        )
                    }

                    "starting odo" -> {
                        // The starting-odo message uses only vehicle data (startingOdo, or zero
                        // via toStringOrZeroDefault, and primaryMeter); the server's odometer and
                        // date are not used.
                        repoResponse.element = RepoError(
                            repository.context.getString(
                                R.string.odo_validation_msg_starting,
                                toStringOrZeroDefault(vehicleEntity.startingOdo),
                                vehicleEntity.primaryMeter
                            )
                        )
                    }

                    "daily mileage" -> {
                        // This uses the same arguments as the overridden case, plus screenName as
                        // a fourth format argument in the daily-mileage template.
                        repoResponse.element = RepoError(
                            repository.context.getString(
                                R.string.odo_validation_msg_daily_mileage,
                                "${divideByDistance(odo, distFactor)} ${vehicleEntity.primaryMeter}",
                                "${divideByDistance(data.odometer, distFactor)} ${vehicleEntity.primaryMeter}",
                                formatDateMedium(data.date * 1000),
                                data.screenName
                            )
                        )
                    }

                    else -> {
                        // Any unrecognized screenName still yields a message through the
                        // daily-mileage template, but the date is shown with formatDateTimeLong
                        // and the raw screenName is passed through.
                        repoResponse.element = RepoError(
                            repository.context.getString(
                                R.string.odo_validation_msg_daily_mileage,
                                "${divideByDistance(odo, distFactor)} ${vehicleEntity.primaryMeter}",
                                "${divideByDistance(data.odometer, distFactor)} ${vehicleEntity.primaryMeter}",
                                formatDateTimeLong(data.date * 1000),
                                data.screenName
                            )
                        )
                    }
                }
        } catch (e: Exception) {
            // The caught exception's details are discarded; only the generic resource string
            // reaches repoResponse.
            repoResponse.element = RepoError(repository.context.getString(R.string.odo_validation_excp))
        }

    }
}
