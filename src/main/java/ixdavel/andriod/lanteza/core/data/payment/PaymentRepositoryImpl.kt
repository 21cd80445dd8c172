/*
 * Keeps the locally stored payment record and the server's subscription state in step. Reads come
 * straight from PaymentDAO, mapped to PaymentItem either once or as a Flow. queueSubscribeRequest
 * first writes a paid one-month record locally, then fetches an auth token and calls
 * sendSubscribeRequest, enqueueing the purchase token when the outcome is a SyncError.
 * sendOrgTrial and sendSubscribeRequest map API outcomes the same way: success responses give
 * SyncSuccess, while 403 errors, no-internet exceptions and failures while reading the response
 * give a retry error.
 */
package ixdavel.andriod.lanteza.core.data.payment

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ixdavel.andriod.lanteza.core.data.billing.remote.MakeOrgTrial
import ixdavel.andriod.lanteza.core.data.billing.remote.SubscribeRequest
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onError
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onException
import ixdavel.andriod.lanteza.core.data.network.networkHandler.onSuccess
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.vehicle.VehicleDAO
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.auth.usecase.FetchAuthTokenUseCase
import ixdavel.andriod.lanteza.core.domain.billing.PaymentRepository
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.billing.model.toPaymentItem
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.RecordSyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncAction
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncError
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess

class PaymentRepositoryImpl(

    private val errorLoggerHelper: ErrorLoggerHelper,
    private val firebaseAuth: FirebaseAuth,
    private val fetchAuthTokenUseCase: FetchAuthTokenUseCase,
    private val syncServiceV2: SyncServiceV2,
    private val enqueueToSyncQueueUseCase: EnqueueToSyncQueueUseCase,
    private val vehicleDAO: VehicleDAO,
    private val paymentDAO: PaymentDAO
) : PaymentRepository {

    /**
     * Returns null when no payment row is stored.
     */
    override suspend fun getPayment(): PaymentItem? {

        return paymentDAO.getPayment()?.toPaymentItem()
    }

    override fun observePayment(): Flow<PaymentItem?> {

        // Each emission is mapped separately, so an absent row reaches collectors as null.
        return paymentDAO.observePayment().map { it?.toPaymentItem() }

    }

    override suspend fun queueSubscribeRequest(
        purchaseToken: String,
        vehicleCount: Int,
        prodId: Int,
    ) {

        val paymentInfo = paymentDAO.getPayment()

        // Precondition: a payment row must already exist; the non-null assertion throws if
        // getPayment returned null, before anything is written or sent.
        paymentInfo!!.let {
            val calendar: Calendar = Calendar.getInstance().apply {
                // Calendar keeps the result on a valid date, so January 31 plus one month becomes
                // the last day of February.
                add(Calendar.MONTH, 1)
            }

            // Integer division truncates to whole seconds, e.g. 1700000000999 ms becomes
            // 1700000000.
            val timeInSeconds: Long = calendar.timeInMillis / 1000

            val updatedPayment = it.copy(
                duration = 1,
                endDate = timeInSeconds,
                myProdId = prodId.toString(),
                stripeStatus = "active",
                status = "paid",
                androidPurchaseToken = purchaseToken,
                vehicleCount = vehicleCount
            )

            // Saved before the network call, so observers of observePayment see the paid state
            // even if the request later fails.
            paymentDAO.insert(updatedPayment)

            // Starting as an error means a missing token counts as a failure and leads to queueing
            // below.
            var syncResult: SyncResult = SyncError("")

            // Any result other than TokenSuccess leaves dbToken null and skips the request.
            val dbToken = (fetchAuthTokenUseCase.invoke(true) as? TokenSuccess)?.token
            if (dbToken != null) {
                syncResult = sendSubscribeRequest(dbToken, purchaseToken)
            }

            // Failed requests are queued so the sync worker can retry them later
            if (syncResult is SyncError) {

                enqueueToSyncQueueUseCase.invoke("SUBSCRIBE", SyncOperation.ADD, purchaseToken)

            }
        }

    }

    override suspend fun sendOrgTrial(
        token: String,
        vehIds: String
    ): SyncResult {

        // Returned when no branch below overrides it, e.g. an HTTP 500 or an exception other than
        // NoInternetException.
        var syncResult: SyncResult = RecordSyncError()
        val makeOrgTrialReq = MakeOrgTrial(
            email = firebaseAuth.currentUser?.email,
            vehIds = vehIds
        )

        val apiRes = syncServiceV2.makeOrgTrial(
            authToken = token,
            makeOrgTrial = makeOrgTrialReq
        )


        apiRes.onSuccess { response ->

            try {

                // Reading the first element throws on an empty response, which the catch turns
                // into a retry result. A success flag of 0 is only logged; the call still counts
                // as SyncSuccess.
                if (response[0].value.success == 0) {

                    errorLoggerHelper.handleError(apiRes)
                }


                syncResult = SyncSuccess


            } catch (e: Exception) {
                Log.d("SYNC_WORKER_ERROR", e.message.toString())
                errorLoggerHelper.handleError(apiRes)
                syncResult = RecordSyncError(action = SyncAction.RETRY)
            }

        }.onError { code, message ->

            Log.d("SYNC_WORKER_ERROR", "$code : $message")
            errorLoggerHelper.handleError(apiRes)

            // Only 403 is marked for retry; other error codes keep the default result.
            if (code == 403) {


                syncResult = RecordSyncError(action = SyncAction.RETRY)
            }

        }.onException {

            Log.d("SYNC_WORKER_ERROR", it.message.toString())
            errorLoggerHelper.handleError(apiRes)

            // Only lost connectivity is retried; other exceptions keep the default result.
            if (it is NoInternetException) {


                syncResult = RecordSyncError(action = SyncAction.RETRY)
            }

        }


        return syncResult
    }


    override suspend fun sendSubscribeRequest(
        token: String,
        purchaseToken: String
    ): SyncResult {

        // Same default as in sendOrgTrial: kept for non-403 errors and for exceptions other than
        // NoInternetException.
        var syncResult: SyncResult = RecordSyncError()
        val syncSubscribeReq = SubscribeRequest(
            email = firebaseAuth.currentUser?.email,
            androidPurchaseToken = purchaseToken
        )

        val apiRes = syncServiceV2.sendSubscription(
            authToken = token,
            subscribeRequest = syncSubscribeReq
        )


        apiRes.onSuccess { response ->

            try {

                // A success flag of 1 updates the local vehicles through makeVehicleActiveAsOne;
                // any other value is only logged, and the result is still SyncSuccess.
                if (response[0].value.success == 1) {
                    vehicleDAO.makeVehicleActiveAsOne()
                } else {
                    errorLoggerHelper.handleError(apiRes)
                }

                syncResult = SyncSuccess


            } catch (e: Exception) {
                Log.d("SYNC_WORKER_ERROR", e.message.toString())
                errorLoggerHelper.handleError(apiRes)
                // Also reached when the vehicle update itself throws, so a local database failure
                // is reported as retryable.
                syncResult = RecordSyncError(action = SyncAction.RETRY)
            }

        }.onError { code, message ->

            Log.d("SYNC_WORKER_ERROR", "$code : $message")
            errorLoggerHelper.handleError(apiRes)

            // As in sendOrgTrial, only 403 becomes a retry error.
            if (code == 403) {


                syncResult = RecordSyncError(action = SyncAction.RETRY)
            }

        }.onException {

            Log.d("SYNC_WORKER_ERROR", it.message.toString())
            errorLoggerHelper.handleError(apiRes)

            if (it is NoInternetException) {


                syncResult = RecordSyncError(action = SyncAction.RETRY)
            }

        }


        return syncResult
    }
}
