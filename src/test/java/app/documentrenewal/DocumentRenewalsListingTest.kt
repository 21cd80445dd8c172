/*
 * Stores a signed-in organisation and one due document-renewal row, then opens the listing in the
 * started app. It waits first for the document's name and then for the text Owner. The rows are
 * written on the IO dispatcher and finished before launchApp, so the listing's first load can see
 * them.
 */
package app.documentrenewal

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.documentRenewal.model.DocumentRenewalEntity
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
 * The document-renewals listing of the started program (NAV_DOC_RENEWALS, through DocumentRenewalViewModel's
 * pager) shows a user's document whose renewal is due, from its row in the database.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentRenewalsListingTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aDocumentDueForRenewalIsListed() {
        val db = appDatabase()
        // Epoch seconds, so the start is 30 × 86,400 = 2,592,000 s back and the due date 86,400 s
        // ahead.
        val now = System.currentTimeMillis() / 1000
        runBlocking(Dispatchers.IO) {
            // The signed-in user id owner1 is the same userId the renewal row carries.
            db.storeSignedIn(OrganisationEntity(orgId = 7, orgName = "Fleet"), "owner1")
            db.provideDocumentRenewalsDAO().insert(DocumentRenewalEntity(docRenewalId = "dr1", orgId = 7, userId = "owner1",
                documentName = "Driving licence", driverVisible = 1, startDate = now - 30 * 86400, dueOnDate = now + 86400))
        }
        launchApp().use { scenario ->
            composeRule.waitForIdle()
            scenario.navigate(DocRenewalRoute.NavRoot.route)
            composeRule.waitUntil(20_000) { composeRule.onAllNodes(hasText("Driving licence")).fetchSemanticsNodes().isNotEmpty() }
            // The shorter limit applies only after the name has appeared, since the text is looked
            // for on the same screen.
            composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasText("Owner")).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
