/*
 * Exposes the shared FirebaseMessaging instance through a companion accessor on an abstract holder
 * class.
 */
package push.messaging

import com.google.firebase.messaging.FirebaseMessaging

abstract class FirebaseMessagingProvider {
    companion object {
        fun getMessaging(): FirebaseMessaging {
            return FirebaseMessaging.getInstance()
        }
    }
}
