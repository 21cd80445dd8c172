/*
 * Wraps three fault-code operations against the integration service as cold flows of repository
 * events. Each flow first emits a loading event, then obtains an auth token and the current user,
 * calls the remote service and turns the result into a success or error event before waiting 100
 * ms and closing. Fetched fault lists are combined with locally parsed vehicle data, and issues
 * created on the server are stored through the issue DAO. All work, including database and
 * use-case calls, runs on the IO dispatcher through flowOn.
 */
package ixdavel.andriod.lanteza.core.data.faultcode

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.integration.remote.IntegrationService
import ixdavel.andriod.lanteza.core.data.integration.remote.request.CreateIssueForFaultCodeRequest
import ixdavel.andriod.lanteza.core.data.integration.remote.request.MultipleFaultCodeRequest
import ixdavel.andriod.lanteza.core.data.integration.remote.request.SingleFaultCodeRequest
import ixdavel.andriod.lanteza.core.data.issue.IssueDAO
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenError
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.GetMaxOdoFromServerAndTelematicsUseCase
import ixdavel.andriod.lanteza.core.domain.faultcode.FaultCodeRepository
import ixdavel.andriod.lanteza.core.domain.integration.model.VehicleFaultItem
import ixdavel.andriod.lanteza.core.domain.integration.model.toVehicleFaultItem
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase

/**
 * Context supplies the user-facing error and success strings. Because channelFlow is cold, every
 * collection of a returned flow calls these dependencies again.
 */
class FaultCodeRepositoryImpl(
        private val context: Context,
        private val getVehicleUseCase: GetVehicleUseCase,
        private val integrationService: IntegrationService,
        private val fetchAuthTokenUseCase: FetchAuthTokenUseCase,
        private val getUserUseCase: GetUserUseCase,
        private val getMaxOdoFromServerAndTelematicsUseCase: GetMaxOdoFromServerAndTelematicsUseCase,
        private val issueDAO: IssueDAO
) : FaultCodeRepository {

    /**
     * Emits loading and then outcome events for one vehicle's fault codes. A token error is passed
     * on with its own message, while a missing user or any other token result falls back to the
     * generic error string.
     */
    override fun fetchSingleFaultCodeForVehicle(vehId: String): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        // 1. fetch token
        val tokenOrError = fetchAuthTokenUseCase.invoke(true)
        // 2. get user
        val user = getUserUseCase.invoke()

        if (tokenOrError is TokenSuccess && user != null) {
            val request = SingleFaultCodeRequest(
                    email = user.email,
                    vehId = vehId
            )
            val response = integrationService.fetchSingleFaultCodeTelematics(tokenOrError.token, request)
            response.onSuccess { singleFaultCodeResponse ->
                val telematicsData = singleFaultCodeResponse.data
                // A success response with no data is still reported as the generic error.
                // return@onSuccess leaves only this lambda, so the flow still reaches the delay
                // and close below.
                if (telematicsData == null) {
                    send(RepoError(context.getString(R.string.a_general_error_and_retry_after_sometime)))
                    return@onSuccess
                }
                // The vehicle is looked up by the same id so that the mapped item carries the
                // parsed vehicle details.
                val vehicle = getVehicleUseCase.getParsedVehicle(vehId)
                val vehicleFaults = telematicsData.toVehicleFaultItem(vehicle)
                // clear the issue id of faults that have no local issue
                vehicleFaults.faults.forEach { fault ->
                    issueDAO.issueExistsForFaultCode(faultCode = fault.dtcShortCode)?.let {
                    } ?: kotlin.run {
                        // Runs only when the DAO lookup returns null. A non-null result keeps the
                        // server-supplied issue id, because the let body is empty. Faults are
                        // changed in place before the list is sent.
                        fault.issueId = null
                    }
                }
                send(RepoSuccessWithData(data = vehicleFaults))
            }.onException {
                send(RepoError(it.message))
            }.onError { code, message ->
                send(RepoError(message))
            }
        } else if (tokenOrError is TokenError) {
            send(RepoError(tokenOrError.error))
        } else {
            send(RepoError(context.getString(R.string.a_general_error_and_retry_after_sometime)))
        }
        // close ends the channel so that collectors see the flow complete, and the 100 ms pause
        // comes after the last event has been sent.
        delay(100L)
        close()
    }.flowOn(Dispatchers.IO)

    /**
     * Uses the same token, user and error handling as the single-vehicle fetch, but for every item
     * in the response, each matched to its own parsed vehicle by its vehId. Unlike the single
     * fetch, it neither checks issue ids against the DAO nor null-checks the data.
     */
    override fun fetchMultipleFaultCodes(): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        // 1. fetch token
        val tokenOrError = fetchAuthTokenUseCase.invoke(true)
        // 2. get user
        val user = getUserUseCase.invoke()

        if (tokenOrError is TokenSuccess && user != null) {
            val request = MultipleFaultCodeRequest(
                    email = user.email
            )
            val response = integrationService.fetchMultipleFaultCodeTelematics(tokenOrError.token, request)
            response.onSuccess { multipleFaultCodeResponse ->
                val vehicleFaults = multipleFaultCodeResponse.data.map { vehicleFaultItem ->
                    val vehicle = getVehicleUseCase.getParsedVehicle(vehicleFaultItem.vehId)
                    vehicleFaultItem.toVehicleFaultItem(vehicle)
                }.toList()
                send(RepoSuccessWithData(data = vehicleFaults))
            }.onException {
                send(RepoError(it.message))
            }.onError { code, message ->
                send(RepoError(message))
            }
        } else if (tokenOrError is TokenError) {
            send(RepoError(tokenOrError.error))
        } else {
            send(RepoError(context.getString(R.string.a_general_error_and_retry_after_sometime)))
        }
        delay(100L)
        close()
    }.flowOn(Dispatchers.IO)


    /**
     * Creates server issues for the selected faults of one vehicle. An odometer reading is needed
     * first; if it is null the flow emits the generic error without fetching a token or user.
     */
    override fun createIssuesForFaultCodes(vehId: String, faults: List<VehicleFaultItem.Fault>): Flow<RepoEvent> = channelFlow {
        send(RepoLoading)
        // The time is passed in epoch seconds through integer division, so 1,700,000,000,500 ms
        // becomes 1,700,000,000.
        val odo = getMaxOdoFromServerAndTelematicsUseCase.invoke(vehId, System.currentTimeMillis() / 1000)
        odo?.let {
            // 1. fetch token
            val tokenOrError = fetchAuthTokenUseCase.invoke(true)
            // 2. get user
            val user = getUserUseCase.invoke()

            if (tokenOrError is TokenSuccess && user != null) {
                val request = CreateIssueForFaultCodeRequest(
                        email = user.email,
                        vehId = vehId,
                        faults = faults.map {
                            // Only the description and short code of each fault go into the
                            // request.
                            CreateIssueForFaultCodeRequest.Fault(it.dtcDescription, it.dtcShortCode)
                        },
                        odo = odo
                )
                val response = integrationService.createIssueForFaultCode(tokenOrError.token, request)
                response.onSuccess { createIssueForFaultCodeResponse ->
                    if (createIssueForFaultCodeResponse.success == 1) {
                        // Returned issues are saved before the emptiness check, so this step runs
                        // in both branches below.
                        issueDAO.insertAll(createIssueForFaultCodeResponse.data)
                        if(createIssueForFaultCodeResponse.data.isNotEmpty()) {
                            send(RepoSuccess(context.getString(R.string.issueCreatedSuccessfullyForTheSelectedMivoNo)))
                        } else {
                            // no new issues were returned, report the requested fault codes
                            val faultCodesReceived = mutableSetOf<String>()
                            faults.forEach {
                                faultCodesReceived.add(it.dtcShortCode)
                            }
                            // This branch runs only when data is empty, so the union holds just
                            // the requested short codes, and every requested fault ends up in
                            // returnSet.
                            val overlappingFaultCodes = createIssueForFaultCodeResponse.data.filter {
                                it.faultCode != null
                            }.map { it.faultCode!! }
                                    .toSet()
                                    .union(faultCodesReceived)
                            // Each entry is the short code, then " - ", then the description, so a
                            // fault with code P0420 and description "Catalyst" gives "P0420 -
                            // Catalyst".
                            val returnSet = faults.filter { overlappingFaultCodes.contains(it.dtcShortCode) }.map { "${it.dtcShortCode} - ${it.dtcDescription}" }
                            send(RepoSuccessWithData("", returnSet))
                        }
                    } else {
                        send(RepoError(context.getString(R.string.a_general_error_and_retry_after_sometime)))
                    }
                }.onError { code, message ->
                    send(RepoError(message))
                }.onException {
                    send(RepoError(it.message))
                }
            } else if (tokenOrError is TokenError) {
                send(RepoError(tokenOrError.error))
            } else {
                send(RepoError(context.getString(R.string.a_general_error_and_retry_after_sometime)))
            }
        } ?: kotlin.run {
            send(RepoError(context.getString(R.string.a_general_error_and_retry_after_sometime)))
        }
        // The same pause and close as the other flows, reached from every branch, including the
        // null-odometer error.
        delay(100L)
        close()
    }.flowOn(Dispatchers.IO)
}
