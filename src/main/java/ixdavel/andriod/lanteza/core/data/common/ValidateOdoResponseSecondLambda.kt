/*
 * Reads the first OdoValidationResponse and writes the outcome into the shared repoResponse Ref:
 * RepoSuccess when success is 1, otherwise a RepoError whose string resource depends on
 * screenName. Odometer values shown to the user are the entered odo and the server's odometer,
 * each passed through divideByDistance with distFactor and suffixed with primaryMeter. Server
 * dates arrive in seconds and are scaled to milliseconds before formatting. Nothing is returned or
 * thrown: the caller inspects repoResponse after invoke completes.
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
 * This lambda function handles the odometer validation response for the second validation call,
 * in the same way as [ValidateOdoResponseLambda].
 * It takes in a list of [OdoValidationResponse] objects and updates the [repoResponse] accordingly.
 */
internal class ValidateOdoResponseSecondLambda(
    private val repoResponse: Ref.ObjectRef<RepoEvent>,
    private val distFactor: BigDecimal,
    private val vehicleEntity: VehicleEntity,
    private val odo: BigDecimal,
    private val repository: CommonRepositoryImpl
) {
    /**
     * The parameter is named it, so inside the body it refers to the list, not to an implicit
     * lambda argument.
     */
    suspend operator fun invoke(it: List<OdoValidationResponse>) {
        // All reading and formatting sits inside this try, so an empty list, a failing accessor or
        // a formatting error all end in the same generic RepoError.
        try {
            // Elements after index 0 are never looked at.
            val data = it[0].value
            // The comparison is exact: a success value of 2, for instance, is treated as a failure
            // and routed by screenName.
            if (data.success == 1) {
                repoResponse.element = RepoSuccess()
            } else
                when (data.screenName) {
                    "overriden odo" -> {
                        // The overridden message has three arguments: the entered odometer, the
                        // server odometer and the medium-format date (seconds × 1000).
                        repoResponse.element = RepoError(
                            repository.context.getString(
                                R.string.odo_validation_msg_overriden,
                                "${divideByDistance(odo,distFactor)} ${vehicleEntity.primaryMeter}",
                                "${divideByDistance(data.odometer, distFactor) } ${vehicleEntity.primaryMeter}",
                                formatDateMedium(data.date * 1000)
                            )
                        )
                    }

                    "starting odo" -> {
                        // Only the vehicle's starting odometer, defaulting to zero when absent,
                        // and its meter unit are filled in here.
                        repoResponse.element = RepoError(
                            repository.context.getString(
                                R.string.odo_validation_msg_starting,
                                toStringOrZeroDefault(vehicleEntity.startingOdo),
                                vehicleEntity.primaryMeter
                            )
                        )
                    }

                    "daily mileage" -> {
                        // For daily mileage the screenName itself is passed as the fourth format
                        // argument, after the two odometers and the medium date.
                        repoResponse.element = RepoError(
                            repository.context.getString(
                                R.string.odo_validation_msg_daily_mileage,
                                "${divideByDistance(odo,distFactor)} ${vehicleEntity.primaryMeter}",
                                "${divideByDistance(data.odometer, distFactor)} ${vehicleEntity.primaryMeter}",
                                formatDateMedium(data.date * 1000),
                                data.screenName
                            )
                        )
                    }

                    else -> {
                        // The fallback reuses the daily-mileage resource for screen names not
                        // matched above, switching to the long date-time format, so an unknown
                        // name still produces a readable message.
                        repoResponse.element = RepoError(
                            repository.context.getString(
                                R.string.odo_validation_msg_daily_mileage,
                                "${divideByDistance(odo,distFactor)} ${vehicleEntity.primaryMeter}",
                                "${divideByDistance(data.odometer, distFactor)} ${vehicleEntity.primaryMeter}",
                                formatDateTimeLong(data.date * 1000),
                                data.screenName
                            )
                        )
                    }
                }
        } catch (e: Exception) {
            // Any exception is replaced by the generic odo_validation_excp message, and the
            // exception itself is not kept.
            repoResponse.element = RepoError(repository.context.getString(R.string.odo_validation_excp))
        }

    }
}
