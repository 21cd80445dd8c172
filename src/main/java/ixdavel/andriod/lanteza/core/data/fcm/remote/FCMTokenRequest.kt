/*
 * Request body for registering a push token; platform, device model and OS release default to
 * values read when the object is built.
 */
package ixdavel.andriod.lanteza.core.data.fcm.remote

import android.os.Build
import com.google.firebase.auth.FirebaseAuth

/**
 * Data class for FCM token request
 */
data class FCMTokenRequest(
    val email: String,
    val querystring: String = "add_update_fcm_token",
    val platform: String = "android",
    val app_version: String = "108.9",
    val device_model: String = Build.MODEL,
    val os_version: String = Build.VERSION.RELEASE,
    val fcm_token: String
) {
    companion object {
        /**
         * Reads the email of the user currently signed in to FirebaseAuth. With no signed-in user,
         * or a user without an email, it sends an empty string instead of failing.
         */
        fun create(token: String): FCMTokenRequest {
            val firebaseAuth = FirebaseAuth.getInstance()
            val user = firebaseAuth.currentUser
            val email = user?.email ?: ""
            return FCMTokenRequest(
                email = email,
                fcm_token = token
            )
        }
    }
}
