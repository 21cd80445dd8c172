package app.navigation.billing

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.storeSignedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The billing route, as the drawer and the upgrade dialogs open it: for an organisation on trial
 * the screen shows the free plan (the PAYMENT row read through SubscriptionViewModel), and
 * Subscribe does not buy anything, since no Google Play is there to sell the plan: Play's answer
 * shows in the snackbar and the plan stays as it was, with nothing queued for the server.
 */
@RunWith(RobolectricTestRunner::class)
class BillingScreenTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aTrialOrganisationSeesTheFreePlanAndCannotBuyWithoutPlay() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // as on a device, unbinding a service does not report it disconnected (Robolectric does by default, and
        // Play Billing's client, which unbinds its last connection on each start, would then restart without end)
        shadowOf(context).setUnbindServiceCallsOnServiceDisconnected(false)
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7, orgName = "Fleet"), "owner1")
            db.providePaymentDAO().insert(PaymentEntity(paymentId = 1, status = "trial", vehicleCount = 5))
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            scenario.navigate(BillingRoute.BillingNavRoute.route)
            val freePlan = "${context.getString(R.string.compose_current_plan)}: ${context.getString(R.string.free)}"
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText(freePlan)).fetchSemanticsNodes().isNotEmpty() }

            composeRule.onAllNodesWithText("Subscribe")[0].performClick()
            val noPlay = context.getString(R.string.no_internet_connection)
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText(noPlay)).fetchSemanticsNodes().isNotEmpty() }
            runBlocking(Dispatchers.IO) {
                assertEquals("trial", db.providePaymentDAO().getPayment()!!.status)
                assertNull(db.provideSyncDAO().getFirstFromQueue())
            }
        }
    }
}
