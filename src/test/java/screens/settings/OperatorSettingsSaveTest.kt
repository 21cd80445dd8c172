/*
 * Stores a signed-in organisation and launches the app, then takes OrganisationViewModel from the
 * activity and waits until it has loaded organisation 7. A copy with the daily time sheet on and
 * an 18:30 reminder is saved through the view model. The test then reads the stored organisation
 * row and the first sync-queue entry. The view model's work is driven by pumping the main looper
 * in waitFor, which fails the test if its condition is still false after 20 seconds.
 */
package screens.settings

import android.os.Looper
import app.format.DateTimeUtils.withTimeOfDay
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import organisation.OrganisationViewModel

/**
 * Saving the operator settings as OperatorSettings does: the organisation loaded into
 * OrganisationViewModel, the daily time sheet switched on with a reminder time picked, then
 * updateOrganisation. The organisation row holds the setting and an EDIT is queued for sync.
 */
@RunWith(RobolectricTestRunner::class)
class OperatorSettingsSaveTest {

    @Test
    fun theDailyTimesheetSettingIsStoredAndQueued() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            // address1 is seeded so the check below shows the save kept a field it did not change.
            db.storeSignedIn(OrganisationEntity(orgId = 7, orgName = "Fleet", address1 = "1 Depot Road"), "owner1")
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<OrganisationViewModel>()
            // Waits for the load first; copying before it would save the default state instead of
            // organisation 7.
            waitFor { viewModel.organisationItemState.value.orgId == 7L }

            val loaded = viewModel.organisationItemState.value
            viewModel.setOrganisationItem(loaded.copy(dailyTimesheetRequired = true).apply {
                // Today's timestamp set to 18:30; only the stored string's "18:30:" prefix is
                // checked, so the seconds do not matter.
                dailyTimesheetReminderTime = withTimeOfDay(System.currentTimeMillis(), 18 to 30)
            })
            viewModel.updateOrganisation(viewModel.organisationItemState.value)
            waitFor { viewModel.idealState.value is RepoSuccess }

            runBlocking(Dispatchers.IO) {
                val stored = db.provideOrganisationDAO().getOrganisation()
                // The boolean true is stored as 1.
                assertEquals(1, stored.dailyTimesheetRequired)
                assertTrue(stored.dailyTimesheetReminderTime!!, stored.dailyTimesheetReminderTime!!.startsWith("18:30:"))
                assertEquals("1 Depot Road", stored.address1)
                // The edit is expected to be the first queued entry, with id1 holding orgId 7 as
                // text.
                val queued = db.provideSyncDAO().getFirstFromQueue()!!
                assertEquals("ORGANISATION", queued.tableName)
                assertEquals(SyncOperation.EDIT, queued.operation)
                assertEquals("7", queued.id1)
            }
        }
    }

    /** Runs the main looper until [done] holds (or 20 s pass). */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Asserted after the loop so that a timeout fails here rather than letting the test read
        // unsaved data.
        assertTrue(done())
    }
}
