/*
 * Checks that IssueRepositoryImpl.addIssue refuses a bad issue without touching any collaborator.
 * Each test builds a fresh repository from java.lang.reflect.Proxy objects: one UserRepository
 * that answers getCurrentUser with a UserItem of the given role, and all the rest made by
 * collaborator(), which log the method name into the shared `calls` list and throw. The flow
 * addIssue returns is collected in full, and the tests check the emitted events and that `calls`
 * stayed empty.
 */
package ixdavel.andriod.lanteza.core.data.issue

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoLoading
import ixdavel.andriod.lanteza.core.data.network.ErrorLoggerHelper
import ixdavel.andriod.lanteza.core.domain.common.usecase.GeneratePrimaryKeyUseCase
import ixdavel.andriod.lanteza.core.domain.common.usecase.ValidateOdoUseCase
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetVehiclesInGroupAndSubGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.ShowDueInspectionsUseCase
import ixdavel.andriod.lanteza.core.domain.issue.model.IssueItem
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.reminder.usecase.ShowDueReminderUseCase
import ixdavel.andriod.lanteza.core.domain.sync.usecase.EnqueueToSyncQueueUseCase
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.repository.UserRepository
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.UpdateVehicleStatusUseCase
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.math.BigDecimal

/** An issue that fails its checks is refused before anything is stored, queued or validated. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IssueRepositoryImplTest {

    /**
     * The expected error texts are read through this context from the same string resources.
     */
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * JUnit 4 makes a new instance of the test class for each test, so every test starts with an
     * empty list.
     */
    private val calls = mutableListOf<String>()

    // Every other collaborator records the call and answers nothing: the refusal must come first.
    private inline fun <reified T> collaborator(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            calls += m.name
            // The name is recorded before throwing, so a call still shows in `calls` even if the
            // repository catches the exception.
            throw UnsupportedOperationException(m.name)
        } as T

    /**
     * Calls to the user proxy are not recorded in `calls`: any method other than getCurrentUser
     * fails by throwing. The one GetUserUseCase backs both GeneratePrimaryKeyUseCase and the
     * repository's own user lookup.
     */
    private fun repository(role: Int): IssueRepositoryImpl {
        val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserRepository::class.java)) { _, m, _ ->
            if (m.name == "getCurrentUser") UserItem(roleId = role) else throw UnsupportedOperationException(m.name)
        } as UserRepository
        val getUser = GetUserUseCase(users)
        val auth = FirebaseAuth.getInstance()
        // Arguments are positional, and each collaborator() infers its T from the parameter type
        // at that position.
        return IssueRepositoryImpl(
            context, ErrorLoggerHelper(collaborator(), auth, collaborator()), auth, collaborator(), collaborator(),
            GetVehiclesInGroupAndSubGroupsUseCase(collaborator()), GetRootImageURLUseCase(collaborator()),
            GeneratePrimaryKeyUseCase(getUser), EnqueueToSyncQueueUseCase(collaborator()),
            GetOrganisationUseCase(collaborator()), getUser, ValidateOdoUseCase(collaborator()),
            ShowDueReminderUseCase(collaborator()), ShowDueInspectionsUseCase(collaborator()),
            UpdateVehicleStatusUseCase(collaborator()), collaborator(), collaborator()
        )
    }

    /**
     * toList collects until the flow completes, so the result holds every event addIssue emitted.
     */
    private fun add(role: Int, item: IssueItem) = runBlocking { repository(role).addIssue(item).toList() }

    @Test
    fun blankIssueTextIsRefused() {
        // A whitespace-only text must give exactly two events, loading then the empty-issue error,
        // even though the priority is set.
        val events = add(3, IssueItem(issue = "   ", odo = BigDecimal("120.00"), priority = 1, vehId = "V1"))
        assertEquals(listOf(RepoLoading, RepoError(context.getString(R.string.validation_issue_empty))), events)
        assertEquals(emptyList<String>(), calls)
    }

    @Test
    fun managerMustSetThePriorityOfANewIssue() {
        val item = IssueItem(issue = "Brake noise", odo = BigDecimal("120.00"), vehId = "V1")
        // The priority is left out and the role is 1; only the last event is checked, so earlier
        // events are not constrained.
        assertEquals(RepoError(context.getString(R.string.validation_priority_empty)), add(1, item).last())
        assertEquals(emptyList<String>(), calls)
    }
}
