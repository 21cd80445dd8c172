package app.ui.assignvehicle

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import app.auth.ui.DashboardViewModel
import app.nav.user.UserRoute
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.payment.model.PaymentEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.storeSignedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On a paid plan, Add user's document button (the FAB item the screen sets) opens the add-document
 * screen. The written form does not yet show the documents page on which the FAB appears, so the
 * test clicks the screen's FAB item as the scaffold's button does.
 */
@RunWith(RobolectricTestRunner::class)
class AddUserDocumentButtonTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theDocumentButtonOpensAddDocumentOnAPaidPlan() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7, orgName = "Fleet"), "owner1")
            db.providePaymentDAO().insert(PaymentEntity(paymentId = 1, status = "paid", vehicleCount = 5))
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            lateinit var activity: MainActivityCompose
            lateinit var dashboard: DashboardViewModel
            scenario.onActivity {
                activity = it as MainActivityCompose
                dashboard = ViewModelProvider(it)[DashboardViewModel::class.java]
                it.navActivityController.navController!!.navigate(UserRoute.AddUserRoute.toPath("new-user-1"))
            }
            composeRule.waitUntil(10_000) { dashboard.paymentItem.value?.status == "paid" && dashboard.fabItem.value != null }
            composeRule.waitForIdle()
            scenario.onActivity { dashboard.fabItem.value!!.invokeClick() }
            composeRule.waitUntil(10_000) {
                activity.navActivityController.navController!!.currentDestination?.route == UserRoute.AddUserDocumentRoute.route
            }
        }
    }
}
