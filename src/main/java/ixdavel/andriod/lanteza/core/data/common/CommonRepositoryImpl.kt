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
     * Collectors receive an immediate placeholder followed by a final value. If the vehicle cannot
     * be loaded, only a single not-found value is sent.
     */
    override suspend fun getFlowOdoFromServer(vehId: String): Flow<ActiveVehicleInfo> {
       return channelFlow {


           // Any exception from loading the vehicle is treated as not found rather than failing
           // the flow.
           val vehicle = try {
                    withContext(Dispatchers.IO){
                        getVehicleUseCase.getParsedVehicle(vehId)
                    }

               } catch (e: Exception) {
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


           // First, emit immediate result with vehicle and default message
           val immediateInfo = ActiveVehicleInfo(vehicle, BigDecimal("0.00"), "This vehicle type does not support telematics")
           // This is sent before the telematics check, so collectors always get the vehicle first.
           // A second emission follows on every later path.
           send(immediateInfo)

           // Check if the vehicle has telematics support
           val hasTelematics = integrationProviderAndTypeUseCase.invoke(
               INTEGRATION_PROVIDER_TYPES.TELEMATICS, IntegrationServiceType.ODOMETER, vehicle.vehId
           )

           if (!hasTelematics) {
               send(ActiveVehicleInfo(vehicle, BigDecimal("0.00"), "N/A"))
               delay(100)
               close()
               return@channelFlow
           }

           val tokenResult = fetchAuthTokenUseCase.invoke(true)
           val loggedUser = getUserUseCase.invoke()

           if (tokenResult !is TokenSuccess || loggedUser == null) {
               send(ActiveVehicleInfo(vehicle, BigDecimal("0.00"), "N/A"))
               delay(100)
               close()
               awaitClose { }
               return@channelFlow
           }

           // The current time is the reference date here. getMaxOdoByDate passes the caller's date
           // instead.
           val request= OdoHintRequest(loggedUser.email,vehicle.vehId,System.currentTimeMillis())
           var response=ActiveVehicleInfo(vehicle,BigDecimal("0.00"), context.getString(R.string.last_odometer_100))
           commonServiceV2.fetchOdoHint(tokenResult.token,request).onSuccess{
               // The larger of partner_odo and odo is kept with no unit conversion, e.g.
               // partner_odo 1200 and odo 1180 give 1200.
               response = ActiveVehicleInfo(vehicle,maxOf(data.partner_odo,data.odo),context.getString(R.string.last_odometer_100))
           }.onException{
               response = ActiveVehicleInfo(vehicle,BigDecimal("0.00"), context.getString(R.string.problem_fetching_values))
           }.onError { _, _ ->
               response = ActiveVehicleInfo(vehicle,BigDecimal("0.00"), context.getString(R.string.problem_fetching_values))
           }

           send(response)
           delay(100)
           close()
           awaitClose {  }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * A null or empty vehId falls back to the current active vehicle. If loading fails, a
     * placeholder vehicle with the not-found name is used.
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
            // Without telematics, both the odometer and the message are null.
            return VehicleDetails(vehicle,null,null)
        }
        val tokenResult = fetchAuthTokenUseCase.invoke(true)
        val loggedUser = getUserUseCase.invoke()
        // When the token or user is missing, no request is made. The odometer stays null but the
        // message is still set.
        if (tokenResult !is TokenSuccess || loggedUser == null) {

        }else{
            val request = IntegrationRequest(loggedUser.email,"get_current_obd_odometer",vehicle.vehId)
            integrationService.fetchOdoTelematics(tokenResult.token, request).onSuccess {
                if (data.isNotEmpty() ) {
                    // Each non-null lastEndOdoData overwrites the previous one, so the last one in
                    // the list wins. An empty list leaves the value null.
                    data.forEach { it.lastEndOdoData?.let { odoData->
                        respValue=odoData
                    } }
                }
            }

        }
        return VehicleDetails(vehicle,respValue,context.getString(R.string.last_odometer))
    }

    override suspend fun validateOdo(
        vehId: String,
        odo: BigDecimal,
        date: Long
    ): RepoEvent= coroutineScope{
        // This stays the result when the token or the logged-in user is missing. It is also the
        // result if none of the response callbacks fires.
        var returnValue:RepoEvent=RepoError(NoInternetException().message)
        val vehicle = getVehicleUseCase.getParsedVehicle(vehId)
        val distance=getOrganisationUseCase.invoke().distance
        val loggedUser=getUserUseCase.invoke()
        val tokenResult=fetchAuthTokenUseCase.invoke(true)

        // The factor only scales the numbers shown in the messages. The comparisons below use the
        // raw values from the request and the response.
        val distanceConversionFactor=UnitConversions.distanceConversionFactor(distance,vehicle.primaryMeter)

        if (tokenResult is TokenSuccess && loggedUser != null){
            // This overload sends empty recordType and recordId. The record-aware overload below
            // fills them in.
            val request=OdoValidationRequest(recordType="", recordId = "", date = date.toString(), userId = loggedUser.email, odo = odo, vehicle=vehId)
            commonServiceV2.validateOdo(tokenResult.token,request).onSuccess {
                val userOdo=data.user_odo
                val serverOdo=data.server_odo
                // The user_odo check runs first, so an entry above user_odo gets that message even
                // if it is also below server_odo. Equal values pass. Example: user_odo 5000 and
                // server_odo 4000 give Ok for 4500, the "greater" message for 5200 and the "less"
                // message for 3900.
                returnValue=if (odo> userOdo){
                    RepoError(context.getString(R.string.odometer_greater_than_user_odometer)+"\n"+context.getString(R.string.user_odometer)+"\t"+ UnitConversions.multiplyByDistance(userOdo,distanceConversionFactor)+"\t"+vehicle.primaryMeter +"\n"+"which is greater than entered odometer"+"\t"+ UnitConversions.multiplyByDistance(odo,distanceConversionFactor)+"\t"+vehicle.primaryMeter+"\n"+context.getString(R.string.please_validate_entered_odometer_reading))
                }else if (odo<serverOdo){
                    RepoError(context.getString(R.string.odometer_less_than_server_odometer)+"\n"+context.getString(R.string.server_odometer)+"\t"+UnitConversions.multiplyByDistance(serverOdo,distanceConversionFactor)+"\t"+vehicle.primaryMeter +"\n"+"which is greater than entered odometer"+"\t"+ UnitConversions.multiplyByDistance(odo,distanceConversionFactor)+"\t"+vehicle.primaryMeter+"\n"+context.getString(R.string.please_validate_entered_odometer_reading))
                }else{
                    RepoSuccess("Ok")
                }

            }.onError { _, message ->
                // A null message becomes the text "null" through the string template.
                returnValue= RepoError("$message")
            }.onException {
                returnValue= RepoError("${it.message}")
            }

        }


        returnValue
    }

    override suspend fun validateOdo(
        vehId: String,
        odo: BigDecimal,
        date: Long,
        recordId: String,
        recordSource: String
    ): RepoEvent = coroutineScope {
        val vehicle = getVehicleUseCase.getParsedVehicle(vehId)
        val distance = getOrganisationUseCase.invoke().distance
        val loggedUser = getUserUseCase.invoke()
        val tokenResult = fetchAuthTokenUseCase.invoke(true)

        val distanceConversionFactor = UnitConversions.distanceConversionFactor(distance, vehicle.primaryMeter)

        var returnValue: RepoEvent = RepoError(NoInternetException().message)
        if (tokenResult is TokenSuccess && loggedUser != null) {
            // recordSource is lowercased before sending. The comparisons and messages match the
            // overload above.
            val request = OdoValidationRequest(
                recordType = recordSource.lowercase(),
                recordId = recordId,
                date = date.toString(),
                userId = loggedUser.email,
                odo = odo,
                vehicle = vehId,
            )
            commonServiceV2.validateOdo(tokenResult.token, request).onSuccess {
                val userOdo = data.user_odo
                val serverOdo = data.server_odo
                // The same ordering applies as above: exceeding user_odo takes precedence over
                // falling below server_odo.
                returnValue = if (odo > userOdo) {
                    RepoError(
                        context.getString(R.string.odometer_greater_than_user_odometer) +
                                "\n" + context.getString(R.string.user_odometer) + "\t" +
                                UnitConversions.multiplyByDistance(userOdo, distanceConversionFactor) +
                                "\t" + vehicle.primaryMeter + "\n" +
                                "which is greater than entered odometer" + "\t" + UnitConversions.multiplyByDistance(odo, distanceConversionFactor) + "\t" + vehicle.primaryMeter + "\n" +
                                context.getString(R.string.please_validate_entered_odometer_reading)
                    )
                } else if (odo < serverOdo) {
                    RepoError(
                        context.getString(R.string.odometer_less_than_server_odometer) +
                                "\n" + context.getString(R.string.server_odometer) + "\t" +
                                UnitConversions.multiplyByDistance(serverOdo, distanceConversionFactor) +
                                "\t" + vehicle.primaryMeter + "\n" +
                                "which is greater than entered odometer" + "\t" + UnitConversions.multiplyByDistance(odo, distanceConversionFactor) + "\t" + vehicle.primaryMeter + "\n" +
                                context.getString(R.string.please_validate_entered_odometer_reading)
                    )
                } else {
                    RepoSuccess("Ok")
                }
            }.onError { _, message ->
                returnValue = RepoError("$message")
            }.onException {
                returnValue = RepoError("${it.message}")
            }
        }
        returnValue
    }

    /**
     * This has the same emission pattern as getFlowOdoFromServer, but it has no telematics check
     * and uses the caller's date.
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
            // Collectors see the vehicle before the token is fetched. The user is loaded just
            // before this emission.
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

            val distance = getOrganisationUseCase.invoke().distance
            var response = ActiveVehicleInfo(vehicle, BigDecimal("0.00"), context.getString(R.string.last_odometer_100))
                    val distanceConversionFactor = UnitConversions.distanceConversionFactor(distance, vehicle.primaryMeter)
            val request = OdoHintRequest(loggedUser.email, vehicle.vehId,date)
            commonServiceV2.fetchOdoHint(tokenResult.token, request).onSuccess {
                // Unlike getFlowOdoFromServer, the larger reading is scaled by the
                // organisation-to-vehicle distance factor.
                response = ActiveVehicleInfo(vehicle, UnitConversions.multiplyByDistance(maxOf(data.partner_odo, data.odo), distanceConversionFactor), context.getString(R.string.last_odometer_100))
            }.onError { _, _ ->
                // Unlike getFlowOdoFromServer, a failed call reports "N/A" rather than the
                // problem-fetching message.
                response = ActiveVehicleInfo(vehicle, BigDecimal("0.00"), "N/A")
            }.onException {
                response = ActiveVehicleInfo(vehicle, BigDecimal("0.00"), "N/A")
            }
            send(response)
            delay(100)
            close()
            awaitClose { }
        }.flowOn(Dispatchers.IO)

    }

    /**
     * This uses the current active vehicle. A null vehicle sends a single not-found value and ends
     * the flow.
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

            val distance = getOrganisationUseCase.invoke().distance
            var response = ActiveVehicleInfo(vehicle, BigDecimal("0.00"), context.getString(R.string.last_odometer_100))
            val distanceConversionFactor = UnitConversions.distanceConversionFactor(distance, vehicle.primaryMeter)
            val request = OdoHintRequest(loggedUser.email, vehicle.vehId,date)
            commonServiceV2.fetchOdoHint(tokenResult.token, request).onSuccess {
                // The larger of partner_odo and odo is scaled by the distance factor, as in the
                // vehId overload.
                response = ActiveVehicleInfo(vehicle, UnitConversions.multiplyByDistance(maxOf(data.partner_odo, data.odo), distanceConversionFactor), context.getString(R.string.last_odometer_100))
            }.onError { _, _ ->
                response = ActiveVehicleInfo(vehicle, BigDecimal("0.00"), "N/A")
            }.onException {
                response = ActiveVehicleInfo(vehicle, BigDecimal("0.00"), "N/A")
            }
            send(response)
            delay(100)
            close()
            awaitClose { }
        }.flowOn(Dispatchers.IO)

    }

    /**
     * This returns null only when the token or the logged-in user is missing. Every other path
     * returns a value.
     */
    override suspend fun getMaxOdoFromTelematicsAndServerDB(vehId: String,date: Long): BigDecimal? {
        val tokenResult = fetchAuthTokenUseCase.invoke(true)
        val loggedUser = getUserUseCase.invoke()
        val vehicle = getVehicleUseCase.getParsedVehicle(vehId)
        val distance = getOrganisationUseCase.invoke().distance
        var serverOdo:BigDecimal?=null
        var telematicsOdo:BigDecimal?=null
        val distanceConversionFactor = UnitConversions.distanceConversionFactor(distance, vehicle.primaryMeter)
        if (tokenResult !is TokenSuccess || loggedUser == null) {
            return null
        }
        // withContext returns only after both async children finish. Each child writes its own
        // variable. A failed call leaves its variable null, and the default replaces it below.
        withContext(Dispatchers.IO) {
            val firstRequest = async {
                val response = commonServiceV2.fetchOdoHint(tokenResult.token, OdoHintRequest(loggedUser.email, vehicle.vehId,date))
                response.onSuccess {
                    // The larger of odo and partner_odo is the server reading.
                    serverOdo=maxOf(data.odo, data.partner_odo)
                    serverOdo
                }.onException {

                }.onError { _, _ ->

                }

            }
            // The year comes from the device clock, not from the date argument.
            val year = Calendar.getInstance().get(Calendar.YEAR)
            val secondRequest = async {
                val response = getVehicleUseCase.fetchObdOdometer(tokenResult.token,vehId,BigDecimal.ZERO,year)
                response.onSuccess {
                    val obdOdo = data
                    // Only the first entry's lastEndOdoData is used. An empty or null list yields
                    // the default value.
                    telematicsOdo=if (!obdOdo.isNullOrEmpty()){
                        val response = if (vehicle.primaryMeter=="mi"){
                            (UnitConversions.multiplyByDistance(obdOdo[0].lastEndOdoData, distanceConversionFactor))
                        }else{
                            obdOdo[0].lastEndOdoData
                        }
                        response

                    }else{
                        DecimalDefaults.defaultValue()
                    }
                    telematicsOdo


                }.onException {
                }.onError { _, _ ->
                }
            }
            firstRequest.await()
            secondRequest.await()
        }
        // Missing readings are replaced by the default, so maxOf always compares two non-null
        // values.
        val serverValue =  (serverOdo?: DecimalDefaults.defaultValue())

        // Take the higher of the server and telematics readings
        val maxOdo= maxOf(serverValue,(telematicsOdo ?: DecimalDefaults.defaultValue()))

        // When both readings are missing, the default is returned as is and no conversion is
        // applied.
        return  if (maxOdo==DecimalDefaults.defaultValue()){
            DecimalDefaults.defaultValue()
        }else{
            UnitConversions.multiplyByDistance(maxOdo, distanceConversionFactor)
        }

    }
}
