package app.inventory.batch

import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartItem
import ixdavel.andriod.lanteza.testing.appDatabase
import ixdavel.andriod.lanteza.testing.launchApp
import ixdavel.andriod.lanteza.testing.storeSignedIn
import ixdavel.andriod.lanteza.testing.viewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Adding a part: the add-part form's view model, taken from the started program as its screen
 * takes it (the activity's Hilt factory and the DI component), saves the part into the database
 * under the organisation, with an id made from the signed-in user's id.
 */
@RunWith(RobolectricTestRunner::class)
class AddPartTest {

    @Test
    fun aPartSavedThroughTheFormsViewModelIsStored() {
        val db = appDatabase()
        runBlocking(Dispatchers.IO) {
            db.storeSignedIn(OrganisationEntity(orgId = 7L, orgName = "Parts Depot"), "user-1", "owner@parts.test")
        }
        launchApp().use { scenario ->
            val viewModel = scenario.viewModel<PartDetailViewModel>()

            viewModel.updatePartItem(PartItem(partName = "Brake pad", partNumber = "BP-100"))
            viewModel.addPart2(viewModel.partItemFlow.value)
            val event = runBlocking {
                withTimeout(20_000) { viewModel.repoFlow.first { it is RepoSuccessWithData<*> || it is RepoError } }
            }

            assertTrue("$event", event is RepoSuccessWithData<*>)
            val partId = (event as RepoSuccessWithData<*>).data as String
            assertTrue(partId, partId.startsWith("user-1_"))
            val stored = runBlocking { db.provideInventoryDAO().getPart(partId) }!!.entity
            assertEquals("Brake pad", stored.partName)
            assertEquals("BP-100", stored.partNumber)
            assertEquals(7L, stored.orgId)
        }
    }
}
