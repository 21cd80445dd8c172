/*
 * Keeps the device's messaging token cached in DataStore preferences, fetches it from Firebase
 * Messaging when nothing is stored, and registers or unregisters it with the backend through
 * FCMService. Both server calls first get a Firebase ID token from fetchAuthToken and send it as a
 * Bearer header; without one they stop before calling the service. invalidateFCMToken reads the
 * token through getFCMToken, which may fetch it from Firebase and cache it as a side effect. Every
 * public method catches its own exceptions, logs them and returns null, false or nothing instead
 * of throwing.
 */
package ixdavel.andriod.lanteza.core.data.fcm

import com.google.firebase.FirebaseNetworkException
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import ixdavel.andriod.lanteza.core.data.fcm.remote.FCMInvalidateRequest
import ixdavel.andriod.lanteza.core.data.fcm.remote.FCMService
import ixdavel.andriod.lanteza.core.data.fcm.remote.FCMTokenRequest
import ixdavel.andriod.lanteza.core.data.network.networkHandler.NoInternetException
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenError
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenStatus
import ixdavel.andriod.lanteza.core.domain.auth.model.TokenSuccess
import ixdavel.andriod.lanteza.core.domain.fcm.repository.FCMRepository

class FCMRepositoryImpl(
    private val dataStore: DataStore<Preferences>,
    private val firebaseMessaging: FirebaseMessaging,
    private val fcmService: FCMService,
    private val firebaseAuth: FirebaseAuth
) : FCMRepository {

    companion object {
        /**
         * The only preference key this class reads or writes.
         */
        private val FCM_TOKEN_KEY = stringPreferencesKey("fcm_token")
        private const val TAG = "FCMRepository"
    }

    /**
     * A stored value is returned as is and is never compared with Firebase's current token.
     * Firebase is asked only while the key is empty. Any exception, including a failed Firebase
     * task, makes the result null.
     */
    override suspend fun getFCMToken(): String? {
        return try {
            // Try to get from local storage first
            val storedToken = dataStore.data.map { preferences ->
                preferences[FCM_TOKEN_KEY]
            }.first()

            if (storedToken != null) {
                Log.d(TAG, "Retrieved FCM token from local storage")
                return storedToken
            }

            // If not found locally, get from Firebase
            val newToken = firebaseMessaging.token.await()
            Log.d(TAG, "Retrieved FCM token from Firebase")
            // Caching means the next call skips Firebase. saveFCMToken swallows its own errors, so
            // a failed write still returns newToken.
            saveFCMToken(newToken)
            newToken
        } catch (e: Exception) {
            Log.e(TAG, "Error getting FCM token", e)
            null
        }
    }

    /**
     * Returns false when there is no token, no ID token, or the service call throws. It returns
     * true once the call completes. The locally stored token is left in place either way.
     */
    override suspend fun invalidateFCMToken(): Boolean {
        return try {
            val currentToken = getFCMToken()
            if (currentToken == null) {
                Log.w(TAG, "No FCM token available to invalidate")
                return false
            }

            // Get authentication token for server call
            val authResult = fetchAuthToken(true)
            if (authResult !is TokenSuccess) {
                Log.e(TAG, "Failed to get auth token for invalidating FCM token")
                return false
            }

            // Invalidate token on server
            fcmService.invalidateFCMToken(
                authToken = authResult.token,
                params = FCMInvalidateRequest(
                    fcm_token = currentToken,
                    email = firebaseAuth.currentUser?.email ?: ""
                )
            )

            Log.d(TAG, "FCM token invalidated successfully")
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error invalidating FCM token", e)
            false
        }
    }

    /**
     * Write errors are logged and not rethrown, so callers cannot tell whether the token was
     * stored.
     */
    override suspend fun saveFCMToken(token: String) {
        try {
            // Save to local storage
            dataStore.edit { preferences ->
                preferences[FCM_TOKEN_KEY] = token
            }
            Log.d(TAG, "FCM token saved to local storage")
        } catch (e: Exception) {
            Log.e(TAG, "Error saving FCM token", e)
        }
    }

    /**
     * The token is only sent to the server, not cached locally, and any failure is logged and
     * dropped.
     */
    override suspend fun sendTokenToServer(token: String) {
        try {
            // Get authentication token for server call
            val authResult = fetchAuthToken(true)
            if (authResult !is TokenSuccess) {
                Log.e(TAG, "Failed to get auth token for sending FCM token")
                return
            }

            // Send token to server
            fcmService.updateFCMToken(
                authToken = authResult.token,
                params = FCMTokenRequest.create(token)
            )

            Log.d(TAG, "FCM token sent to server successfully")
        } catch (e: Exception) {
            Log.e(TAG, "Error sending FCM token to server", e)
        }
    }

    /**
     * Maps the signed-in user's ID token to a header value. For example, the token abc becomes
     * TokenSuccess("Bearer abc"). When there is no user or the token is null or empty, the result
     * is TokenError. Network and invalid-user exceptions get their own messages, and any other
     * exception passes its message through.
     */
    private suspend fun fetchAuthToken(refresh: Boolean): TokenStatus {
        return try {
            val result = firebaseAuth.currentUser?.getIdToken(refresh)?.await()
            val token = result?.token
            return if (!token.isNullOrEmpty()) {
                TokenSuccess("Bearer $token")
            } else {
                TokenError("Error downloading data")
            }
        } catch (e: FirebaseNetworkException) {
            TokenError(NoInternetException().message)
        } catch (e: FirebaseAuthInvalidUserException) {
            TokenError("Session expired, please sign in again.")
        } catch (e: Exception) {
            TokenError(e.message)
        }
    }
}
