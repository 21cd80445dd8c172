/*
 * Builds ErrorLoggerRequest payloads and sends them through ErrorLoggerService. Each public method
 * first resolves a user id and an org id. It prefers the current user from UserDAO and falls back
 * to the Firebase user id or fixed text when that lookup throws. It then copies fields from
 * ApiResult values, or from an event, into ErrorLoggerRequest.Error entries and sends them in one
 * request.
 */
package ixdavel.andriod.lanteza.core.data.network

import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.network.remote.ErrorLoggerService
import ixdavel.andriod.lanteza.core.data.network.remote.request.ErrorLoggerRequest
import ixdavel.andriod.lanteza.core.data.user.UserDAO

class ErrorLoggerHelper(
    private val userDAO: UserDAO,
    private val firebaseAuth: FirebaseAuth,
    private val errorLoggerService: ErrorLoggerService
) {

    private suspend fun sendError(errorRequest: ErrorLoggerRequest) {
        errorLoggerService.sendError(errorRequest)
    }

    suspend fun handleError(apiResult: ApiResult<*>) {
        // The !! turns a missing current user into an exception, and the catch maps it to the
        // fallback; any other exception thrown by the DAO also lands there.
        val userId = try {
            userDAO.getCurrentUser()!!.entity.userId
        } catch (e: Exception) {
            firebaseAuth.currentUser?.uid ?: "No user found"
        }
        // The DAO is queried a second time here. The string template turns any orgId into text, so
        // a null orgId becomes "null" rather than the fallback.
        val orgId = try {
            "${userDAO.getCurrentUser()!!.entity.orgId}"
        } catch (e: Exception) {
            "No orgId found"
        }

        val error = ErrorLoggerRequest.Error(
            userId,
            orgId,
            apiResult.url,
            apiResult.request,
            apiResult.method,
            apiResult.platformMessage,
            apiResult.apiMessage
        )
        val request = ErrorLoggerRequest(errors = listOf(error))
        sendError(request)
    }


    /**
     * Sends every result in a single request; an empty list still sends one request with no
     * errors.
     */
    suspend fun handleErrors(apiResults: ArrayList<ApiResult<*>>) {
        val errors = ArrayList<ErrorLoggerRequest.Error>()
        val userId = try {
            userDAO.getCurrentUser()!!.entity.userId
        } catch (e: Exception) {
            firebaseAuth.currentUser?.uid ?: "No user found"
        }
        val orgId = try {
            "${userDAO.getCurrentUser()!!.entity.orgId}"
        } catch (e: Exception) {
            "No orgId found"
        }
        for (apiResult in apiResults) {
            val error = ErrorLoggerRequest.Error(
                userId,
                orgId,
                apiResult.url,
                apiResult.request,
                apiResult.method,
                apiResult.platformMessage,
                apiResult.apiMessage
            )
            errors.add(error)

        }

        val request = ErrorLoggerRequest(errors = errors)
        sendError(request)

    }

    suspend fun logEvent(eventName: String, eventValue: String) {
        val userId = try {
            userDAO.getCurrentUser()!!.entity.userId
        } catch (e: Exception) {
            firebaseAuth.currentUser?.uid ?: "No user found"
        }
        val orgId = try {
            "${userDAO.getCurrentUser()!!.entity.orgId}"
        } catch (e: Exception) {
            "No orgId found"
        }

        // Events reuse the error shape: the event name goes in the position that handleError fills
        // with the url, and the event value goes in the method position, with empty strings
        // elsewhere.
        val error = ErrorLoggerRequest.Error(
            userId,
            orgId,
           eventName,
            "",
            eventValue,
            "",
            ""
        )
        val request = ErrorLoggerRequest(errors = listOf(error))
        sendError(request)

    }
}
