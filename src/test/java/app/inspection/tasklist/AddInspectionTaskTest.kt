/*
 * Adds inspection tasks through the task listing's view model in a launched app, against a
 * database seeded before each test with a signed-in user "owner1" of organisation 7. The addTask
 * helper takes the view model from the activity, calls addTask, and then polls the main looper
 * until the view model's ideal holds a success or an error. On success it reloads the listing and
 * checks that it holds the trimmed name. Each test then reads the stored row and the sync queue
 * directly, or checks that a refused task was not stored.
 */
package app.inspection.tasklist

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import inspection.viewmodel2.InspectionTaskViewModel
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccess
import ixdavel.andriod.lanteza.core.data.database.SFDatabase
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Adding an inspection task, as the task listing's dialog does: the program starts (the manifest's
 * App, then the launcher opens MainActivityCompose), the listing's InspectionTaskViewModel comes
 * from the activity's Hilt factory, and its addTask stores the task for the signed-in user's
 * organisation and queues it for sync.
 */
@RunWith(RobolectricTestRunner::class)
class AddInspectionTaskTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Assigned before each test and read after the app has written through its view model, so the
     * assertions see what the app stored.
     */
    private lateinit var db: SFDatabase

    @Before
    fun signedInUserAndOrganisation() = runBlocking(Dispatchers.IO) {
        db = appDatabase()
        // The organisation id 7 and the user id "owner1" are what the first test expects in the
        // stored row's orgId and taskId prefix.
        db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Fleet Seven"), "owner1")
    }

    private fun addTask(task: InspectionTaskEntity): Any {
        // An explicit launcher intent that names the activity class by string, as the home screen
        // would start it; the scenario is typed as ComponentActivity because only that type is
        // needed.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(context, "ixdavel.andriod.lanteza.mainActivity.MainActivityCompose")
        ActivityScenario.launch<ComponentActivity>(intent).use { scenario ->
            var viewModel: InspectionTaskViewModel? = null
            // onActivity runs on the main thread and cannot return a value, so the view model is
            // captured into the nullable var.
            scenario.onActivity { viewModel = ViewModelProvider(it)[InspectionTaskViewModel::class.java] }
            // addTask returns at once; its outcome arrives later as the value of ideal.
            viewModel!!.addTask(task)
            // One deadline covers both waits: 10 s for the add, and up to 5 s more for the reload.
            val until = System.currentTimeMillis() + 10_000
            while (viewModel!!.ideal.value !is RepoSuccess && viewModel!!.ideal.value !is RepoError && System.currentTimeMillis() < until) {
                // Idling the main looper runs the tasks posted to it, and the 20 ms sleep lets
                // background work move on; on timeout the loop ends and whatever ideal holds is
                // returned for the test to judge.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // the listing, reloaded as after the dialog closes, shows what was stored
            if (viewModel!!.ideal.value is RepoSuccess) {
                viewModel!!.loadTasks()
                // The reload is asynchronous, so this waits until tasks is non-empty or the
                // extended deadline passes.
                while (viewModel!!.tasks.value.isEmpty() && System.currentTimeMillis() < until + 5_000) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
                // Exactly one task must be listed, with its name trimmed: "  Brake check " is
                // listed as "Brake check".
                assertEquals(listOf(task.taskName.trim()), viewModel!!.tasks.value.map { it.taskName })
            }
            // Declared as Any because callers only test the value with is RepoSuccess or is
            // RepoError.
            return viewModel!!.ideal.value
        }
    }

    @Test
    fun aTaskIsStoredForTheOrganisationAndQueuedForSync() {
        val result = addTask(InspectionTaskEntity(taskName = "  Brake check ", passRequired = 1, passMandatory = 1))

        assertTrue("$result", result is RepoSuccess)
        runBlocking(Dispatchers.IO) {
            // The lookup uses the trimmed name, so it finds the row only if the name was stored
            // without its spaces.
            val stored = db.provideInspectionDAO().inspectionTaskExists("Brake check")!!
            assertEquals(7L, stored.orgId)
            // The task id starts with the signed-in user's id followed by an underscore.
            assertTrue(stored.taskId.startsWith("owner1_"))
            assertEquals(SyncStatus.OdoValidatedNotSynced, stored.syncStatus)
            // The first queue entry must be this task, in the INSPECTION_TASKS table and keyed by
            // its taskId.
            val queued = db.provideSyncDAO().getFirstFromQueue()!!
            assertEquals("INSPECTION_TASKS", queued.tableName)
            assertEquals(stored.taskId, queued.id1)
        }
    }

    @Test
    fun aTaskThatAsksForNothingIsRefusedAndNotStored() {
        // Only a name is set; every other field keeps its default, and addTask must refuse it.
        val result = addTask(InspectionTaskEntity(taskName = "Mirrors"))

        assertTrue(result is RepoError)
        assertNull(runBlocking(Dispatchers.IO) { db.provideInspectionDAO().inspectionTaskExists("Mirrors") })
    }
}
