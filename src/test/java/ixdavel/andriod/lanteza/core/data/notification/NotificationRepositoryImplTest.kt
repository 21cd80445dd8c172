/*
 * Sends a notification through NotificationRepositoryImpl to the backend that
 * BackendStandIn.start() serves. The SyncServiceV2 passed in is a fake whose
 * sendNotificationToServer keeps each request and then forwards it with the real service, so the
 * test sees both the repository's result and the exact request that went out.
 */
package ixdavel.andriod.lanteza.core.data.notification

import android.app.Application
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.data.notification.request.NotificationRequest
import ixdavel.andriod.lanteza.core.data.sync.SyncServiceV2
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncSuccess
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.testing.appContext
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.fake
import ixdavel.andriod.lanteza.testing.syncService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/** A queued notification as SyncWorker sends it, to the backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationRepositoryImplTest {

    @Test
    fun theNotificationCarriesTheSignedInUsersEmail() = runBlocking(Dispatchers.IO) {
        System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        // nanoTime gives each run its own address, so the new account does not clash with one made
        // earlier.
        val email = "notify${System.nanoTime()}@fleet.test"
        val token = createOwnerAccount(email, "Notify fleet")
        val sent = ArrayList<NotificationRequest>()
        // args[1] is the request; forwarding it to the real service means the backend's answer
        // decides what the repository returns.
        val service = fake<SyncServiceV2>("sendNotificationToServer" to { args ->
            sent += args[1] as NotificationRequest
            runBlocking { syncService().sendNotificationToServer(token, sent.last()) }
        })
        val repository = NotificationRepositoryImpl(appContext, ErrorLoggerHelper(fake(), FirebaseAuth.getInstance(), fake()),
            service, GetUserUseCase(fake()), FirebaseAuth.getInstance(), EnqueueToSyncQueueUseCase(fake()))

        assertEquals(SyncSuccess, repository.sendNotificationToServer(token, "Trip sheet due", "user-1", "DTS"))
        // The email is not among the arguments passed at the call above, so the request's email
        // must come from the repository itself.
        assertEquals(listOf(email), sent.map { it.email })
    }
}
