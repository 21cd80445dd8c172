/*
 * Backs a vehicle add/edit screen with observable state for the vehicle being edited, its assigned
 * users, searchable groups, base URL, vehicle types, telematics integration info, a loading flag
 * and the results of save and VIN lookup calls. The init block starts parallel loads and, from
 * navigation arguments in the SavedStateHandle, either loads a stored vehicle with its users or
 * seeds a new one with an id and the organisation's distance. Screen actions such as save, delete,
 * search and user toggling each launch an IO coroutine that calls a use case and publishes into a
 * private MutableStateFlow. Only read-only views of these flows are exposed.
 */
package ui.vehicle.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nav.vehicle.Routes
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.integration.model.INTEGRATION_PROVIDER_TYPES
import ixdavel.andriod.lanteza.core.data.integration.model.IntegrationServiceType
import ixdavel.andriod.lanteza.core.data.vehicle.model.DocumentVehicle
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetAllGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetValidGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.integration.model.IntegrationItem
import ixdavel.andriod.lanteza.core.domain.integration.usecase.GetIntegrationInfoUseCase
import ixdavel.andriod.lanteza.core.domain.integration.usecase.IntegrationProviderAndTypeUseCase
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase.GetUsersForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetOrganisationUseCase
import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.AddVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.DeleteVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.EditVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleDetailsFromVINUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleTypesUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.usecase.GetVehicleUseCase
import coil.ImageLoader
import kotlinx.coroutines.Dispatchers

class VehicleDetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getOrganisationUseCase: GetOrganisationUseCase,
    private val getVehicleUseCase: GetVehicleUseCase,
    private val getVehicleBaseUrlUseCase: GetVehicleBaseUrlUseCase,
    private val getUsersForVehicleUseCase: GetUsersForVehicleUseCase,
    val coilImageLoader: ImageLoader,
    private val addVehicleUseCase: AddVehicleUseCase,
    private val editVehicleUseCase: EditVehicleUseCase,
    private val deleteVehicleUseCase: DeleteVehicleUseCase,
    private val getAllGroupsUseCase: GetAllGroupsUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val integrationProviderAndTypeUseCase: IntegrationProviderAndTypeUseCase,
    private val getIntegrationInfoUseCase: GetIntegrationInfoUseCase,
    private val getVehicleTypesUseCase: GetVehicleTypesUseCase,
    private val fetchVehicleDetailsFromVINUseCase: GetVehicleDetailsFromVINUseCase,
    private val moshi: Moshi,
    private val getValidGroupsUseCase: GetValidGroupsUseCase
) : ViewModel() {

    private val baseUrlMutable = MutableStateFlow("")
    val baseUrl = baseUrlMutable.asStateFlow()

    /**
     * Holds the latest result of add, edit and delete calls; it is reset to RepoIdeal whenever one
     * of those flows throws.
     */
    private val addEventMutable = MutableStateFlow<RepoEvent>(RepoIdeal)
    val addEvents = addEventMutable.asStateFlow()

    /**
     * Despite its name, only fetchVehicleDetailsFromVin writes here, so observers of deleteEvents
     * receive VIN lookup results.
     */
    private val deleteEventMutable = MutableStateFlow<RepoEvent>(RepoIdeal)
    val deleteEvents = deleteEventMutable.asStateFlow()

    private val vehicleState = MutableStateFlow(VehicleItem())
    val vehicleFlow: StateFlow<VehicleItem>
        get() = vehicleState.asStateFlow()

    /**
     * Working set of assigned users, mutated under a lock in most writers; vehicleListState always
     * gets a copied snapshot so the StateFlow sees a new list value on each change.
     */
    private val selectedUsers = ArrayList<UserListItem>()
    private val vehicleListState = MutableStateFlow(ListWrapper<UserListItem>())
    val vehicleListFlow = vehicleListState.asStateFlow()

    private val searchQueryMutable = MutableStateFlow("")
    private val searchQuery = searchQueryMutable.asStateFlow()

    private val groupListState = MutableStateFlow<List<GroupListItem>>(emptyList())
    val groupListFlow = groupListState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    private val integrationInfoState = MutableStateFlow<IntegrationItem?>(null)
    val integrationInfoFlow = integrationInfoState.asStateFlow()

    /**
     * Holds whatever getVehicleTypesUseCase returns, typed loosely as List<Any>.
     */
    private val usersState = MutableStateFlow<List<Any>>(ArrayList())
    val usersFlow = usersState.asStateFlow()

    /**
     * Ids of the groups returned by getValidGroupsUseCase; the group search shows only groups
     * whose id appears here.
     */
    val selectedGroupIds: MutableList<String> = ArrayList()

    init {
        // The Job is kept so the group search below can join it and start filtering only once this
        // list is filled.
        val validGroupsLoad = viewModelScope.launch(Dispatchers.IO) {
            val group = getValidGroupsUseCase.invoke()
            selectedGroupIds.clear()
            selectedGroupIds.addAll(group.groupInfo.map { it.groupId })
        }

        viewModelScope.launch(Dispatchers.IO) {
            usersState.update {
                getVehicleTypesUseCase()
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            getVehicleBaseUrlUseCase().collectLatest {
                baseUrlMutable.emit(it)
            }
        }

        // Arriving with a stored vehicle id loads that vehicle and then its users.
        savedStateHandle.getLiveData<String>(Routes.VehicleId.Arg.key()).observeForever {
            it?.let {
                loadVehicle(it)
            }
        }

        // Arriving with a new-vehicle key instead seeds the form state with that id.
        savedStateHandle.getLiveData<String>(Routes.VehicleDetails.Arg.vehicleKey()).observeForever {
            it?.let { id ->
                viewModelScope.launch(Dispatchers.IO) {
                    val organisation = getOrganisationUseCase()
                    // The current user must exist here; a null result makes the non-null assertion
                    // throw inside the coroutine.
                    val user = getUserUseCase()!!
                    // A role 2 user is preselected as an assigned user of the new vehicle.
                    if (user.roleId == 2) {
                        toggleUserSelection(user.toUserListItem(), true)
                    }
                    val userKey = savedStateHandle.get<String>(Routes.VehicleDetails.Arg.userKey())
                    //default distance
                    vehicleState.emit(vehicleFlow.value.copy(vehId = id, primaryMeter = organisation?.distance))
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            validGroupsLoad.join()
            // Queries are debounced by 100 ms and repeats are dropped; collectLatest cancels the
            // previous group collection as soon as a new query arrives, so only the newest query's
            // results reach groupListState.
            searchQuery
                .debounce(100)
                .distinctUntilChanged()
                .collectLatest { query ->
                    if (query.isNotEmpty()) {
                        getAllGroupsUseCase.invoke(query).collectLatest {
                            // Only groups whose id is in selectedGroupIds are shown. That list is
                            // filled by a separate launch in init, which completes before the
                            // search starts collecting.
                            groupListState.emit(it.filter { selectedGroupIds.contains(it.groupId) })
                        }
                    } else {
                        // An empty query lists all groups, still filtered by selectedGroupIds.
                        getAllGroupsUseCase.invoke().collectLatest {
                            groupListState.emit(it.filter { selectedGroupIds.contains(it.groupId) })
                        }
                    }
                }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Integration info is only loaded when the telematics provider has odometer or fault
            // code service enabled; for example, odometer off and fault code on still continues,
            // while both off returns with integrationInfoState left null.
            if (!integrationProviderAndTypeUseCase.isProviderWithServiceEnabled(
                    INTEGRATION_PROVIDER_TYPES.TELEMATICS,
                    IntegrationServiceType.ODOMETER
                ) &&
                !integrationProviderAndTypeUseCase.isProviderWithServiceEnabled(
                    INTEGRATION_PROVIDER_TYPES.TELEMATICS,
                    IntegrationServiceType.FAULT_CODE
                )

            ) return@launch

            getIntegrationInfoUseCase.getActiveIntegration(INTEGRATION_PROVIDER_TYPES.TELEMATICS)
                .collectLatest { item ->
                    integrationInfoState.update {
                        item
                    }
                }
        }
    }

    /**
     * Appends the vehicle's users to the current selection rather than replacing it, then
     * publishes a copy.
     */
    private suspend fun loadUsersForVehicle(vehId: String) {
        val users = getUsersForVehicleUseCase(vehId)
        synchronized(selectedUsers) {
            selectedUsers.addAll(users)
            vehicleListState.update {
                it.copy(data = selectedUsers.toList())
            }
        }
    }

    /**
     * The vehicle is set before its users are fetched, both on the same IO coroutine, so
     * vehicleFlow updates first.
     */
    private fun loadVehicle(vehicleId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            setVehicle(getVehicleUseCase.invoke(vehicleId))
            loadUsersForVehicle(vehicleId)
        }
    }

    /** True when the form was opened with a stored vehicle's id (edit), false for a new one. */
    val isExisting: Boolean = savedStateHandle.contains(Routes.VehicleId.Arg.key())

    /** The form's save: a stored vehicle is edited, a new one added. */
    fun saveVehicle(vehicleItem: VehicleItem) {
        if (isExisting) editVehicle(vehicleItem) else addVehicle(vehicleItem)
    }

    /**
     * Passes the live selectedUsers list to the use case; each emitted event is forwarded to
     * addEvents, and any exception resets it to RepoIdeal instead of crashing the coroutine.
     */
    fun addVehicle(vehicleItem: VehicleItem) {
        viewModelScope.launch(Dispatchers.IO) {
            addVehicleUseCase(vehicleItem, selectedUsers)
                .catch {
                    addEventMutable.emit(RepoIdeal)
                }
                .collectLatest {
                    addEventMutable.emit(it)
                }
        }
    }

    fun clearSelectedUsers() {
        selectedUsers.clear()
        vehicleListState.update {
            it.copy(data = selectedUsers.toList())
        }
    }

    /**
     * Reports through addEvents, the same flow as add and edit, so one observer sees all three
     * outcomes.
     */
    fun deleteVehicle(vehicleItem: VehicleItem) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteVehicleUseCase(vehicleItem)
                .catch {
                    addEventMutable.emit(RepoIdeal)
                }
                .collectLatest {
                    addEventMutable.emit(it)
                }
        }
    }

    fun editVehicle(vehicleItem: VehicleItem) {
        viewModelScope.launch(Dispatchers.IO) {
            editVehicleUseCase(vehicleItem, selectedUsers)
                .catch {
                    addEventMutable.emit(RepoIdeal)
                }
                .collectLatest {
                    addEventMutable.emit(it)
                }
        }
    }

    /**
     * Each result of the VIN lookup replaces the value in deleteEvents; an exception resets it to
     * RepoIdeal.
     */
    fun fetchVehicleDetailsFromVin(vehicleItem: VehicleItem) {
        viewModelScope.launch(Dispatchers.IO) {
            fetchVehicleDetailsFromVINUseCase(vehicleItem)
                .catch {
                    deleteEventMutable.emit(RepoIdeal)
                }
                .collectLatest { item ->
                    deleteEventMutable.update {
                        item
                    }
                }
        }
    }

    /**
     * Serialises with a Moshi adapter, then URL-encodes the JSON as UTF-8, so braces, quotes and
     * other reserved characters become percent escapes and spaces become plus signs.
     */
    fun encodeDocumentVehicle(documentVehicle: DocumentVehicle): String {
        val moshiAdapter = moshi.adapter(DocumentVehicle::class.java)

        val json = moshiAdapter.toJson(documentVehicle)
        return URLEncoder.encode(json, StandardCharsets.UTF_8.toString())
    }

    /**
     * Clears the flag that toggleUserSelection raises when a role 2 user tries to remove the last
     * assigned user.
     */
    fun hideLoading() {
        loadingState.update {
            false
        }
    }

    fun setSearchQuery(searchQuery: String) {
        searchQueryMutable.update {
            searchQuery
        }
    }

    fun setVehicle(vehicleItem: VehicleItem) {
        vehicleState.update {
            vehicleItem
        }
    }

    /**
     * Adds or removes a user from the selection, ignoring duplicates on add and matching by
     * equality on remove, and then publishes a copy.
     */
    fun toggleUserSelection(user: UserListItem, selected: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val currentUser = getUserUseCase()
            // A role 2 user may not empty the list: with one entry left, a deselect only sets
            // loadingFlow to true and leaves the selection unchanged. For example, with list [A],
            // deselecting A keeps [A].
            if (currentUser?.roleId == 2 && !selected && vehicleListFlow.value.data.size == 1) {
                loadingState.emit(true)
            } else synchronized(selectedUsers) {
                if (!selected) {
                    selectedUsers.remove(user)
                    vehicleListState.update {
                        it.copy(data = selectedUsers.toList())
                    }
                } else {
                    if (!selectedUsers.contains(user)) {
                        selectedUsers.add(user)
                    }

                    vehicleListState.update {
                        it.copy(data = selectedUsers.toList())
                    }
                }
            }
        }
    }
}
