/*
 * Declares suspend operations to save, read, invalidate and upload a token.
 */
package ixdavel.andriod.lanteza.core.domain.fcm.repository

interface FCMRepository {
    suspend fun saveFCMToken(token: String)
    suspend fun getFCMToken(): String?

    suspend fun invalidateFCMToken(): Boolean

    suspend fun sendTokenToServer(token: String)
}
