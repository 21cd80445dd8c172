/*
 * Checks that the add-trip screen in the launched app gives the new trip an owner. A signed-in
 * user and a vehicle are stored first, then the app navigates to the add-trip route. The test
 * polls the TripViewModel held by the current back-stack entry until its trip record names an
 * owner, and expects the stored user id.
 */
package app.addedit

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import app.income.TripViewModel
import app.trip.nav.TripRoute
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.navigate
import ixdavel.andriod.lanteza.testing.storeSignedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The add-trip screen makes the signed-in user the trip's owner, as the scheduled trip's form does: the trip's
 * request to the server needs it (toTripRequest), and the sync worker failed on a trip without one.
 */
@RunWith(RobolectricTestRunner::class)
class AddTripScreenOwnerTest {

    /**
     * An empty rule attaches to the activity that launchApp starts instead of launching one
     * itself.
     */
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theSignedInUserOwnsANewTrip() {
        val db = appDatabase()
        // runBlocking makes the seeding finish before the app is launched, so the app starts
        // signed in.
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven"), "user-1", "driver@fleet.test", "Driver")
            db.provideVehicleDAO().insert(VehicleEntity(vehId = "veh-1", orgId = 7L, vehName = "Van", primaryMeter = "km"))
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            scenario.navigate(TripRoute.AddTrip.route)
            // Written inside onActivity and read by the waitUntil condition. It stays null until
            // the record has an owner.
            var owner: String? = null
            // The condition is re-run for up to 10 s, because the screen and its record may not be
            // ready right after navigating.
            composeRule.waitUntil(10_000) {
                scenario.onActivity {
                    // Using the back-stack entry as the ViewModel store returns the screen's own
                    // TripViewModel rather than a fresh one.
                    val entry = (it as MainActivityCompose).navActivityController.navController!!.currentBackStackEntry!!
                    owner = ViewModelProvider(entry, it.defaultViewModelProviderFactory)[TripViewModel::class.java].tripRecord.value.tripBy
                }
                owner != null
            }
            // The expected owner is the user id given to storeSignedIn, not the email or the
            // display name.
            assertEquals("user-1", owner)
        }
    }
}
