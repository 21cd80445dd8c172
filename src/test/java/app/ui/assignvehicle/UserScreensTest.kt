package app.ui.assignvehicle

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.content.FileProvider
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.nav.user.UserRoute
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.common.LocalPathHelper
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.sync.model.SyncOperation
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.mainActivity.MainActivityCompose
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.createOwnerAccount
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * The user jobs through the first commit's screens (UserCompose in AddUserCompose and
 * EditUserCompose, the document forms), from the started program: an organisation with its owner
 * (an admin, signed in) and a technician, "Tech One". The listing's + and the documents tab's +
 * are screen FABs that the activity does not draw, so their routes are opened as they would open them.
 * A phone-sized screen: the half-height confirmation dialogs clip their buttons on Robolectric's default.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class UserScreensTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db by lazy { appDatabase() }

    private fun start(block: (ActivityScenario<Activity>, NavHostController) -> Unit) {
        System.setProperty("lanteza.baseUrl", BackendStandIn.start())
        runBlocking(Dispatchers.IO) {
            // the signed-in owner, whose organisation the backend holds (made once a process)
            val auth = FirebaseAuth.getInstance()
            if (runCatching { auth.signInWithEmailAndPassword(OWNER, "secret-123").await() }.isFailure) {
                createOwnerAccount(OWNER, "Crew Haulage")
            }
            db.storeSignedIn(OrganisationEntity(orgId = 9L, orgName = "Crew Haulage"), "owner-1", OWNER)
            db.provideUserDAO().insert(UserEntity(userId = "tech-1", name = "Tech One", email = "tech@crew.test",
                phone = "5550100", roleId = 3, userActive = 1, orgId = 9, managerId = "owner-1"))
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            lateinit var navController: NavHostController
            scenario.onActivity { navController = (it as MainActivityCompose).navActivityController.navController!! }
            // the drawer's User item
            scenario.onActivity { navController.navigate(UserRoute.NavUserRoute.route) }
            block(scenario, navController)
        }
    }

    /** Runs the main looper, where the view models save, until done holds (or 20 s pass). */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > until) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
    private fun waitForText(text: String) = waitFor { composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    private fun field(label: Int): SemanticsNodeInteraction =
        composeRule.onNode(hasSetTextAction() and hasText(context.getString(label)))
    private fun user(id: String) = runBlocking(Dispatchers.IO) { db.provideUserDAO().getRecord(id) }?.entity

    /** The app bar's ✓, which has no label: the rightmost control at the top. */
    private fun clickCheck() {
        composeRule.waitForIdle()
        val node = composeRule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top < 200f }.maxBy { it.boundsInRoot.left }
        composeRule.onNode(SemanticsMatcher("id") { it.id == node.id }).performClick()
    }

    private fun openTech() {
        waitForText("Tech One")
        composeRule.onNodeWithText("Tech One").performClick()
        waitForText(context.getString(R.string.edit_user_title))
        waitFor { composeRule.onAllNodes(hasSetTextAction() and hasText("Tech One")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** FileProvider keeps the roots it read in a static cache: an earlier test's folders, or this test's for the next. */
    @Before
    @After
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Answers the open chooser with file, as the gallery or the documents app would. */
    private fun pick(scenario: ActivityScenario<Activity>, file: File) {
        composeRule.waitForIdle()
        scenario.onActivity {
            val uri = FileProvider.getUriForFile(it, it.packageName + ".provider", file)
            shadowOf(it.contentResolver).registerInputStream(uri, file.inputStream())
            val started = shadowOf(it).nextStartedActivityForResult
            shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        }
    }

    /** The edit screen's documents tab (it opens on the profile tab again when the screen is back). */
    private fun documentsTab() {
        val tab = context.getString(R.string.user_tab_documents)
        waitFor { composeRule.onAllNodesWithText(tab, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(tab, ignoreCase = true).performClick()
    }

    private fun addUser(email: String) {
        field(R.string.email).performTextInput(email)
        field(R.string.name).performTextInput("New Hand")
        field(R.string.phone).performTextInput("5550177")
        clickCheck()
    }

    @Test
    fun aUserAddedThroughTheFormIsStoredWithItsManagerAndQueued() = start { scenario, nav ->
        scenario.onActivity { nav.navigate(UserRoute.AddUserRoute.toPath("9_100")) }
        addUser("hand@crew.test")
        waitForText(context.getString(R.string.user_added))
        val stored = user("9_100")!!
        assertEquals("New Hand", stored.name)
        assertEquals("hand@crew.test", stored.email)
        assertEquals("5550177", stored.phone)
        assertEquals(3, stored.roleId)
        assertEquals("owner-1", stored.managerId)
        assertEquals(SyncOperation.ADD, runBlocking(Dispatchers.IO) { db.provideSyncDAO().existsInQueue("USERS", "9_100", "", "") }!!.operation)
    }

    @Test
    fun aUserWithAnEmailInUseIsRefused() = start { scenario, nav ->
        scenario.onActivity { nav.navigate(UserRoute.AddUserRoute.toPath("9_101")) }
        addUser("tech@crew.test")
        waitForText(context.getString(R.string.email_already_exists))
        assertEquals(null, user("9_101"))
    }

    @Test
    fun anEditedUserIsStoredAsAnEdit() = start { _, _ ->
        openTech()
        field(R.string.name).performTextReplacement("Tech Renamed")
        field(R.string.phone).performTextReplacement("5550199")
        clickCheck()
        waitFor { user("tech-1")!!.name == "Tech Renamed" }
        assertEquals("5550199", user("tech-1")!!.phone)
        assertEquals(SyncOperation.EDIT, runBlocking(Dispatchers.IO) { db.provideSyncDAO().getFirstFromQueue() }!!.operation)
    }

    @Test
    fun aDeactivatedUserIsStoredInactive() = start { _, _ ->
        openTech()
        composeRule.onNode(hasClickAction() and isToggleable()).performScrollTo().performClick()
        composeRule.onNodeWithText(context.getString(R.string.ok)).performClick()
        clickCheck()
        waitFor { user("tech-1")!!.userActive == 0 }
    }

    @Test
    fun theOwnProfileIsEditedAndSaved() = start { scenario, nav ->
        scenario.onActivity { nav.navigate("EDIT_SELF_USER/owner-1") }
        // the self-edit screen starts with the name blank, to be typed again
        waitFor { composeRule.onAllNodes(hasText(OWNER)).fetchSemanticsNodes().isNotEmpty() }
        field(R.string.name).performTextInput("Owner Renamed")
        clickCheck()
        waitFor { user("owner-1")!!.name == "Owner Renamed" }
    }

    @Test
    fun documentsAreAddedOpenedEditedAndDeleted() = start { scenario, nav ->
        // the scanner's stand-in asks for the camera permission, as the scanner does
        shadowOf(context).grantPermissions(android.Manifest.permission.CAMERA)
        openTech()
        documentsTab()
        val pdf = File(context.filesDir, "policy.pdf").apply { writeText("%PDF-1.4 policy") }
        // a picked image becomes a PDF page through the platform's PdfDocument, which Robolectric does not
        // implement ("document is closed!"), so both scans here are PDFs
        val permit = File(context.filesDir, "permit.pdf").apply { writeText("%PDF-1.4 permit") }
        for ((name, file) in listOf("Insurance" to pdf, "Permit" to permit)) {
            scenario.onActivity { nav.navigate(UserRoute.AddUserDocumentRoute.route) }
            field(R.string.document_name).performTextInput(name)
            composeRule.onNodeWithContentDescription("Import Document").performClick()
            pick(scenario, file)
            waitForText("0 field added")
            clickCheck()
            documentsTab()
            waitForText(name)
        }
        // one opened again, a field added and saved; the other opened and deleted
        composeRule.onNodeWithText("Insurance").performClick()
        waitForText("Fields (0)")
        composeRule.onNodeWithText("Fields (0)").performClick()
        composeRule.onNodeWithText("Add").performClick()
        composeRule.onAllNodes(hasSetTextAction())[0].performTextInput("Policy")
        composeRule.onAllNodes(hasSetTextAction())[1].performTextInput("P-42")
        composeRule.onNodeWithContentDescription("Save").performClick()
        documentsTab()
        waitForText("P-42")
        composeRule.onNodeWithText("Permit").performClick()
        waitForText("Fields (0)")
        composeRule.onNode(hasContentDescription("Delete")).performClick()
        documentsTab()
        waitFor { composeRule.onAllNodesWithText("Permit").fetchSemanticsNodes().isEmpty() }
        clickCheck()

        waitFor { user("tech-1")!!.additionalDocumentUsers?.map { it.documentName } == listOf("Insurance") }
        assertEquals("Policy", user("tech-1")!!.additionalDocumentUsers!![0].items[0].title)
        val folder = LocalPathHelper.getUserDocumentLocalPath(context, "tech-1")
        assertEquals("%PDF-1.4 policy", File(folder, "documents_to_upload/Insurance.pdf").readText())
        assertTrue(!File(folder, "documents_to_upload/Permit.pdf").exists() && !File(folder, "documents_edit/Permit.pdf").exists())
    }

    companion object {
        const val OWNER = "owner@crew.test"
    }
}
