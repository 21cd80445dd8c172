/*
 * Supplies odometer readings and odometer checks for vehicles by combining stored vehicle, user
 * and organisation data with remote calls. Every operation needs a successful auth token and a
 * logged-in user before any network call. When either is missing, it falls back to a default
 * result: a zero reading with an "N/A" label, a null reading, or a no-internet error. The
 * flow-returning methods send a provisional value at once, then one final value, then close the
 * channel, all on the IO dispatcher. Network results arrive through chained onSuccess, onError and
 * onException callbacks that write into a local variable or a mutable holder, which the method
 * reads after the chain returns.
 */
package ixdavel.andriod.lanteza.core.data.common

import android.content.Context
import app.format.DecimalDefaults
import app.format.UnitConversions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.common.remote.CommonServiceV2
import ixdavel.andriod.lanteza.core.data.common.remote.request.IntegrationRequest
import ixdavel.andriod.lanteza.core.data.common.remote.request.OdoHintRequest
import ixdavel.andriod.lanteza.core.data.common.remote.request.OdoValidationRequest
import ixdavel.andriod.lanteza.core.data.integration.model.INTEGRATION_PROVIDER_TYPES
import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationServiceType
import ixdavel.andriod.lanteza.core.data.integration.remote.IntegrationService
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.common.CommonRepository
import ixdavel.andriod.lanteza.core.domain.integration.usecase.IntegrationProviderAndTypeUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetCurrentActiveVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase
import java.math.BigDecimal
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Implements CommonRepository. Every dependency is passed in, and context is used only to load
 * resource strings.
 */
class CommonRepositoryImpl(
    internal val context:Context,
    internal val commonServiceV2: CommonServiceV2,
    internal val integrationService: IntegrationService,
    internal val fetchAuthTokenUseCase: FetchAuthTokenUseCase,
    internal val getCurrentActiveVehicleUseCase: GetCurrentActiveVehicleUseCase,
    internal val getVehicleUseCase: GetVehicleUseCase,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    internal val getUserUseCase: GetUserUseCase,
    internal val integrationProviderAndTypeUseCase: IntegrationProviderAndTypeUseCase
) :CommonRepository{

    /**
     * Emits up to two values for vehId. The first is a zero placeholder with the last-odometer
     * label. The second is either the first server hint's reading, or zero with an N/A or
     * problem-fetching label.
     */
    override suspend fun getFlowOdoFromServer(vehId: String): Flow<ActiveVehicleInfo> {
       return channelFlow {


           // Any exception from loading the parsed vehicle becomes null, so a failed lookup takes
           // the not-found branch instead of failing the collector.
           val vehicle = try {
                    withContext(Dispatchers.IO){
                        getVehicleUseCase.getParsedVehicle(vehId)
                    }

               } catch (e: Exception) {
                   null
               }

           // On this path only one value is sent, with a placeholder vehicle named by the
           // not-found string, and the return skips everything below.
           if (vehicle == null) {
               val notFoundMsg = context.getString(R.string.vehicle_not_found)
               val defaultVehicle = VehicleEntity(vehName = notFoundMsg)
               val defaultInfo = ActiveVehicleInfo(defaultVehicle, BigDecimal("0.00"), "N/A")
               send(defaultInfo)
               delay(100)
               close()
               return@channelFlow
           }


           // First, emit immediate result with vehicle and default message
           val immediateInfo = ActiveVehicleInfo(vehicle, BigDecimal("0.00"), context.getString(R.string.last_odometer_100))
           // The collector gets this placeholder before the telematics check, so it always sees a
           // value even when the later steps take time.
           send(immediateInfo)

           // Check if the vehicle has telematics support
           val hasTelematics = integrationProviderAndTypeUseCase.invoke(
               INTEGRATION_PROVIDER_TYPES.TELEMATICS, IntegrationServiceType.ODOMETER, vehicle.vehId
           )

           // Without an odometer telematics integration, the second value is a zero labelled N/A
           // and the flow ends without any network call.
           if (!hasTelematics) {
               send(ActiveVehicleInfo(vehicle, BigDecimal("0.00"), "N/A"))
               delay(100)
               close()
               return@channelFlow
           }

           val tokenResult = fetchAuthTokenUseCase.invoke(true)
           val loggedUser = getUserUseCase.invoke()

           // A failed token fetch or a missing user ends the flow with a zero N/A value.
           // awaitClose returns at once because close() has already closed the channel.
           if (tokenResult !is TokenSuccess || loggedUser == null) {
               send(ActiveVehicleInfo(vehicle, BigDecimal("0.00"), "N/A"))
               delay(100)
               close()
               awaitClose { }
               return@channelFlow
           }

           // The hint request uses the current time in milliseconds, where getMaxOdoByDate passes
           // the caller's date instead.
           val request= OdoHintRequest(loggedUser.email,vehicle.vehId,System.currentTimeMillis())
           // response starts as the placeholder and is replaced by whichever callback runs. If
           // none runs, the placeholder is sent a second time.
           var response=ActiveVehicleInfo(vehicle,BigDecimal("0.00"), context.getString(R.string.last_odometer_100))
           commonServiceV2.fetchOdoHint(tokenResult.token,request).onSuccess{
               // The first hint's odometer is kept with no unit conversion; an empty list throws
               // and ends in onException.
               response = ActiveVehicleInfo(vehicle,it[0].hint.odo,context.getString(R.string.last_odometer_100))
           }.onException{
               response = ActiveVehicleInfo(vehicle,BigDecimal("0.00"), context.getString(R.string.problem_fetching_values))
           }.onError { _, _ ->
               response = ActiveVehicleInfo(vehicle,BigDecimal("0.00"), context.getString(R.string.problem_fetching_values))
           }

           // The final value is what the callbacks set: the hint reading, or zero with the
           // problem-fetching label after an error response or an exception.
           send(response)
           delay(100)
           close()
           awaitClose {  }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns a one-shot VehicleDetails. With vehId null or empty, the current active vehicle is
     * used. A failed lookup, or no active vehicle, gives a placeholder vehicle named by the
     * not-found string. The reading is null when there is no odometer telematics, no token or
     * user, or no successful response. The label is null only in the no-telematics case.
     */
    override suspend fun getOdoFromServer(vehId: String?): VehicleDetails {
       val vehicle = if (!vehId.isNullOrEmpty()) {
           try {
                getVehicleUseCase.getParsedVehicle(vehId)

           } catch (e: Exception) {
               VehicleEntity(vehName = context.getString(R.string.vehicle_not_found))
           }
       } else {
           getCurrentActiveVehicleUseCase.invoke() ?: VehicleEntity(vehName = context.getString(R.string.vehicle_not_found))
       }
       var respValue:BigDecimal?= null
        val hasTelematics = integrationProviderAndTypeUseCase.invoke(
            INTEGRATION_PROVIDER_TYPES.TELEMATICS, IntegrationServiceType.ODOMETER, vehicle.vehId
        )

        if (!hasTelematics) {
            return VehicleDetails(vehicle,null,null)
        }
        val tokenResult = fetchAuthTokenUseCase.invoke(true)
        val loggedUser = getUserUseCase.invoke()
        if (tokenResult !is TokenSuccess || loggedUser == null) {

        }else{
            val request = IntegrationRequest(loggedUser.email,"get_current_obd_odometer",vehicle.vehId)
            // ObjectRef starts with element null, so the reading stays null unless the success
            // callback stores one.
            val latestOdo = Ref.ObjectRef<BigDecimal?>()
            integrationService.fetchOdoTelematics(tokenResult.token, request).onSuccess {
                // A response without odometerInMeters leaves the value null.
                GetOdoFromServerLambda(latestOdo)(it)
            }
            respValue = latestOdo.element

        }
        return VehicleDetails(vehicle,respValue,context.getString(R.string.last_odometer))
    }

    /**
     * Checks an entered odometer value for a date against the server and returns a RepoEvent.
     * Unlike the flow methods, a failure loading the vehicle is not caught here and reaches the
     * caller.
     */
    override suspend fun validateOdo(
        vehId: String,
        odo: BigDecimal,
        date: Long
    ): RepoEvent= coroutineScope{
        // This no-internet error is the result whenever the token or user is missing, or when no
        // callback replaces it.
        var returnValue:RepoEvent=RepoError(NoInternetException().message)
        val vehicle = getVehicleUseCase.getParsedVehicle(vehId)
        // An organisation with no distance setting gives an empty string, which is passed to the
        // conversion factor as is.
        val distance=(getOrganisationUseCase.invoke()?.distance ?: "")
        val loggedUser=getUserUseCase.invoke()
        val tokenResult=fetchAuthTokenUseCase.invoke(true)

        // The factor is computed from the organisation distance and the vehicle's primary meter
        // before the token check. It is handed to the success handler together with the entered
        // odo.
        val distanceConversionFactor=UnitConversions.distanceConversionFactor(distance,vehicle.primaryMeter)

        if (tokenResult is TokenSuccess && loggedUser != null){
            // This overload sends empty checkFrom and checkId. The record-aware overload below
            // fills them in.
            val request=OdoValidationRequest(checkFrom="", checkId = "", datetocheck = date.toString(), email = loggedUser.email, odo = odo, vehId=vehId)
            // The holder is seeded with the default error, so the method never returns an unset
            // value.
            val repoResponse = Ref.ObjectRef<RepoEvent>().apply { element = returnValue }
            // The first reply's success flag passes; otherwise its screen name picks the message.
            commonServiceV2.validateOdo(tokenResult.token,request).onSuccess {
                ValidateOdoResponseLambda(repoResponse, distanceConversionFactor, vehicle, odo, this@CommonRepositoryImpl)(it)
            }.onError { code, message ->
                ValidateOdoErrorMessageLambda(repoResponse)(code, "$message")
            }.onException {
                ValidateOdoExceptionLambda(repoResponse, this@CommonRepositoryImpl)(it)
            }
            returnValue = repoResponse.element

        }


        returnValue
    }

    /**
     * Works like the overload above, but tells the server which record is being checked.
     * recordSource is lowercased into checkFrom, so "Fuel" is sent as "fuel", and recordId goes
     * into checkId. Error responses and exceptions go to handler objects instead of inline
     * lambdas.
     */
    override suspend fun validateOdo(
        vehId: String,
        odo: BigDecimal,
        date: Long,
        recordId: String,
        recordSource: String
    ): RepoEvent = coroutineScope {
        val vehicle = getVehicleUseCase.getParsedVehicle(vehId)
        val distance = (getOrganisationUseCase.invoke()?.distance ?: "")
        val loggedUser = getUserUseCase.invoke()
        val tokenResult = fetchAuthTokenUseCase.invoke(true)

        val distanceConversionFactor = UnitConversions.distanceConversionFactor(distance, vehicle.primaryMeter)

        var returnValue: RepoEvent = RepoError(NoInternetException().message)
        if (tokenResult is TokenSuccess && loggedUser != null) {
            // The date goes out as the decimal string of its Long value, so 1234 is sent as
            // "1234".
            val request = OdoValidationRequest(
                checkFrom = recordSource.lowercase(),
                checkId = recordId,
                datetocheck = date.toString(),
                email = loggedUser.email,
                odo = odo,
                vehId = vehId,
            )
            // As in the first overload, the holder starts as the no-internet error and keeps it if
            // no callback writes.
            val repoResponse = Ref.ObjectRef<RepoEvent>().apply { element = returnValue }
            // The reply is read as in the overload above.
            commonServiceV2.validateOdo(tokenResult.token, request)
                .onSuccess { ValidateOdoResponseSecondLambda(repoResponse, distanceConversionFactor, vehicle, odo, this@CommonRepositoryImpl)(it) }
                .onError(OdoValidationErrorHandler(repoResponse))
                .onException(ValidateOdoExceptionHandler(repoResponse, this@CommonRepositoryImpl))
            returnValue = repoResponse.element
        }
        returnValue
    }

    /**
     * Follows the same emission pattern as getFlowOdoFromServer, but asks for the hint at the
     * given date and makes no telematics check. The user is loaded before the placeholder is sent,
     * and the token is fetched after it.
     */
    override suspend fun getMaxOdoByDate(vehId: String,date: Long): Flow<ActiveVehicleInfo> {
       return channelFlow {
            val vehicle = try {
                getVehicleUseCase.getParsedVehicle(vehId)

            }catch (e: Exception) {
                null
            }
            if (vehicle == null) {
                val notFoundMsg = context.getString(R.string.vehicle_not_found)
                val defaultVehicle = VehicleEntity(vehName = notFoundMsg)
                val defaultInfo = ActiveVehicleInfo(defaultVehicle, BigDecimal("0.00"), "N/A")
                send(defaultInfo)
                delay(100)
                close()
                return@channelFlow
            }
            val loggedUser = getUserUseCase.invoke()
            val immediateInfo = ActiveVehicleInfo(vehicle, BigDecimal("0.00"), context.getString(R.string.last_odometer_100))
            send(immediateInfo)
            val tokenResult = fetchAuthTokenUseCase.invoke(true)
            if (tokenResult !is TokenSuccess || loggedUser == null) {
                send(ActiveVehicleInfo(vehicle, BigDecimal("0.00"), "N/A"))
                delay(100)
                close()
                awaitClose { }
                return@channelFlow
            }

            // The organisation distance and the factor are read only after the token check, so the
            // early-exit paths never touch them.
            val distance = (getOrganisationUseCase.invoke()?.distance ?: "")
            var response = ActiveVehicleInfo(vehicle, BigDecimal("0.00"), context.getString(R.string.last_odometer_100))
                    val distanceConversionFactor = UnitConversions.distanceConversionFactor(distance, vehicle.primaryMeter)
            val request = OdoHintRequest(loggedUser.email, vehicle.vehId,date)
            // ref starts as the placeholder. A callback that does not write it leaves the
            // placeholder as the value sent below.
            val ref = Ref.ObjectRef<ActiveVehicleInfo>().apply { element = response }
            commonServiceV2.fetchOdoHint(tokenResult.token, request).onSuccess {
                // Unlike getFlowOdoFromServer, the first hint is scaled by the
                // organisation-to-vehicle distance factor.
                activeVehicleInfoFromHint(it, ref, distanceConversionFactor, vehicle, this@CommonRepositoryImpl)
            }.onError { code, message ->
                onEmptyOdoHints(code, "$message", ref, vehicle)
            }.onException {
                onOdoHintsFailed(it, ref, vehicle)
            }
            response = ref.element
            send(response)
            delay(100)
            close()
            awaitClose { }
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Works like the vehId overload, but uses the current active vehicle. No active vehicle sends
     * one placeholder value and ends the flow. The error callback ignores the code and message and
     * passes only the holder and the vehicle on.
     */
    override suspend fun getMaxOdoByDate(date: Long): Flow<ActiveVehicleInfo> {
        return channelFlow {
            val vehicle = getCurrentActiveVehicleUseCase.invoke()
            if (vehicle == null) {
                val notFoundMsg = context.getString(R.string.vehicle_not_found)
                val defaultVehicle = VehicleEntity(vehName = notFoundMsg)
                val defaultInfo = ActiveVehicleInfo(defaultVehicle, BigDecimal("0.00"), "N/A")
                send(defaultInfo)
                delay(100)
                close()
                return@channelFlow
            }
            val loggedUser = getUserUseCase.invoke()
            val immediateInfo = ActiveVehicleInfo(vehicle, BigDecimal("0.00"), context.getString(R.string.last_odometer_100))
            send(immediateInfo)
            val tokenResult = fetchAuthTokenUseCase.invoke(true)
            if (tokenResult !is TokenSuccess || loggedUser == null) {
                send(ActiveVehicleInfo(vehicle, BigDecimal("0.00"), "N/A"))
                delay(100)
                close()
                awaitClose { }
                return@channelFlow
            }

            val distance = (getOrganisationUseCase.invoke()?.distance ?: "")
            var response = ActiveVehicleInfo(vehicle, BigDecimal("0.00"), context.getString(R.string.last_odometer_100))
            val distanceConversionFactor = UnitConversions.distanceConversionFactor(distance, vehicle.primaryMeter)
            val request = OdoHintRequest(loggedUser.email, vehicle.vehId,date)
            val ref = Ref.ObjectRef<ActiveVehicleInfo>().apply { element = response }
            commonServiceV2.fetchOdoHint(tokenResult.token, request).onSuccess {
                // The first hint is scaled by the distance factor, as in the vehId overload.
                maxOdoByDateSuccess(it, ref, distanceConversionFactor, vehicle, this@CommonRepositoryImpl)
            }.onError { _, _ ->
                maxOdoByDateErrorCode(ref, vehicle)
            }.onException {
                maxOdoByDateException(ref, vehicle)
            }
            response = ref.element
            send(response)
            delay(100)
            close()
            awaitClose { }
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Returns the higher of the server hint and the telematics reading for vehId at date,
     * converted by the distance factor. It returns null when there is no token or user. The
     * vehicle and organisation are loaded before that check, so a failed vehicle lookup throws
     * even when the token is missing.
     */
    override suspend fun getMaxOdoFromTelematicsAndServerDB(vehId: String,date: Long): BigDecimal? {
        val tokenResult = fetchAuthTokenUseCase.invoke(true)
        val loggedUser = getUserUseCase.invoke()
        val vehicle = getVehicleUseCase.getParsedVehicle(vehId)
        val distance = (getOrganisationUseCase.invoke()?.distance ?: "")
        val serverOdo = Ref.ObjectRef<BigDecimal?>()
        val telematicsOdo = Ref.ObjectRef<BigDecimal?>()
        val distanceConversionFactor = UnitConversions.distanceConversionFactor(distance, vehicle.primaryMeter)
        if (tokenResult !is TokenSuccess || loggedUser == null) {
            return null
        }
        // withContext returns only after both async children finish. Each child writes its own
        // holder: the server hint and, when the vehicle has telematics, the OBD odometer. A failed
        // call leaves its holder null, and the default replaces it below.
        withContext(Dispatchers.IO) {
            GetMaxOdoFromTelematicsAndServerDbLambda(
                loggedUser, vehicle, date, this@CommonRepositoryImpl, tokenResult,
                serverOdo, distanceConversionFactor, vehId, telematicsOdo
            )(this)
        }
        // A missing server reading is replaced by the default so that maxOf always gets two
        // non-null values.
        val serverValue =  (serverOdo.element?: DecimalDefaults.defaultValue())

        // Take the higher of the server and telematics readings
        val maxOdo= maxOf(serverValue,(telematicsOdo.element ?: DecimalDefaults.defaultValue()))

        // == on BigDecimal is equals, which compares scale as well as value. When both readings
        // are missing, the default is returned without conversion.
        return  if (maxOdo==DecimalDefaults.defaultValue()){
            DecimalDefaults.defaultValue()
        }else{
            // Only a non-default maximum is passed through multiplyByDistance, so the factor is
            // applied exactly once, to the winning reading.
            UnitConversions.multiplyByDistance(maxOdo, distanceConversionFactor)
        }

    }
}
