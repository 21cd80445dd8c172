/*
 * Checks that GroupsViewModel, built over a faked GroupRepository, puts the hierarchy and the
 * valid groups from the repository into its hierarchy and validGroups flows.
 */
package screens.tripgroups

import androidx.lifecycle.SavedStateHandle
import ixdavel.andriod.lanteza.core.domain.group.GroupRepository
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.model.ValidGroup
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetGroupsInHierarchyUseCase
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetValidGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.testing.fake
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The groups' view model shows the hierarchy it loads and the user's valid groups. */
@RunWith(RobolectricTestRunner::class)
class GroupsViewModelTest {

    @Test
    fun theHierarchyAndTheValidGroupsReachTheirStates() {
        val hierarchy = listOf(GroupListItem(groupId = "g1", groupName = "North"))
        // Pairs the id g1 with the hierarchy's only item, so both results describe the same group.
        val valid = ValidGroup(listOf(UserItem.UserGroupInfo("g1", hierarchy[0])), false)
        // Each pair names a repository method and the lambda that answers it, ignoring its
        // arguments; the hierarchy comes back as a one-item flow.
        val repository = fake<GroupRepository>("getAllHierarchy" to { _ -> flowOf(hierarchy) },
            "getValidGroupsForCurrentUser" to { _ -> valid })
        val viewModel = GroupsViewModel(SavedStateHandle(), GetGroupsInHierarchyUseCase(repository), GetValidGroupsUseCase(repository))
        val shown: Flow<Any> = viewModel.hierarchy
        runBlocking {
            // Waits for the first emission equal to the list; if none arrives within 5 seconds,
            // the timeout fails the test rather than letting it hang.
            withTimeout(5_000) { shown.first { it == hierarchy } }
            // Skips empty lists so that only a filled value is compared with the one groupInfo
            // entry.
            assertEquals(valid.groupInfo, withTimeout(5_000) { viewModel.validGroups.first { it.isNotEmpty() } })
        }
    }
}
