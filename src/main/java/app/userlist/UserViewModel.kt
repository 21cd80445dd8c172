/*
 * Holds the state for adding or editing one user: the user item being edited, the vehicles
 * attached to it, the groups to show, the base URL and the result of the last save. The init block
 * starts coroutines that load the valid group ids, mirror the base URL and filter group lists by
 * those ids. It also observes three navigation arguments in the SavedStateHandle; these load,
 * reset or re-id the user item. Loading a user fills selectedVehicles, the list that the add and
 * edit use cases receive, and every change to it is followed by publishing a copy through
 * vehicleListState. Saves report their events through idealState.
 */
package app.userlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nav.user.UserRoute
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import coil.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import ixdavel.andriod.lanteza.core.common.documentHelper.UserDocumentFileHelper
import ixdavel.andriod.lanteza.core.data.user.model.LicenseInfo
import ixdavel.andriod.lanteza.core.domain.group.model.GroupListItem
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetAllGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetValidGroupsUseCase
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase.GetUsersForVehicleUseCase
import ixdavel.andriod.lanteza.core.domain.operatorVehicle.usecase.GetVehiclesForUserUseCase
import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.user.usecase.AddUserUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.EditUserUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.toVehicleListItem

/**
 * coilImageLoader is public, so callers can take the image loader straight from this view model.
 */
class UserViewModel(savedStateHandle: SavedStateHandle,
                    private val baseUrlUseCase: GetUserBaseUrlUseCase,
                    private val vehiclesForUserUseCase: GetVehiclesForUserUseCase,
                    private val usersForVehicleUseCase: GetUsersForVehicleUseCase,
                    private val userUseCase: GetUserUseCase,
                    private val addUserUseCase: AddUserUseCase,
                    private val editUserUseCase: EditUserUseCase,
                    val coilImageLoader: ImageLoader,
                    private val moshi: Moshi,
                    private val allGroupsUseCase: GetAllGroupsUseCase,
                    private val validGroupsUseCase: GetValidGroupsUseCase,
) : ViewModel() {

    /**
     * Starts as an empty string, not null, until the base URL flow emits its first value; later
     * values are stored as emitted.
     */
    private val baseUrlState = MutableStateFlow<String?>("")
    val baseUrl = baseUrlState.asStateFlow()

    /**
     * Starts at RepoIdeal and is set back to it when a save flow throws, so a failed save reaches
     * collectors as RepoIdeal.
     */
    private val idealState = MutableStateFlow<RepoEvent>(RepoIdeal)
    private val idealFlow = idealState.asStateFlow()
    private val userItemState = MutableStateFlow(UserItem())
    /**
     * Mutable working list behind vehicleListState; each publish below passes toList(), so
     * collectors never see later edits to this list.
     */
    private val selectedVehicles = mutableListOf<VehicleListItem>()
    private val vehicleListState = MutableStateFlow(ListWrapper<VehicleListItem>())
    private val vehicleList =  vehicleListState.asStateFlow()
    private val selectedVehicleState = MutableStateFlow<VehicleListItem?>(null)
    private val selectedVehicle = selectedVehicleState.asStateFlow()
    private val userIdState = MutableStateFlow("")
    private val userId = userIdState.asStateFlow()
    private val groupsState = MutableStateFlow(listOf<GroupListItem>())
    private val groups = groupsState.asStateFlow()
    /**
     * Public and mutable; replaced with the valid group ids once validGroupsUseCase returns, and
     * read by the group filter below.
     */
    val selectedGroupIds = mutableListOf<String>()

    init {
        // The Job is kept so the group coroutine can join it before filtering.
        val validGroupsLoad = viewModelScope.launch(Dispatchers.Main) {
            val validGroups = validGroupsUseCase()
            selectedGroupIds.clear()
            selectedGroupIds.addAll(validGroups.groupInfo.map {
                it.groupId
            })
        }

        viewModelScope.launch(Dispatchers.Main) {
            baseUrlUseCase().collectLatest {
                baseUrlState.emit(it)
            }
        }

        // LiveData hands an observer its current value on registration, so an argument already
        // present when the screen opens is handled at once, and again on each later set.
        savedStateHandle.getLiveData<String>(UserRoute.EditUserRoute.getIdArgName()).observeForever {
            handleUserId(it)
        }

        savedStateHandle.getLiveData<String>(UserRoute.EditSelfUserRoute.getSelfIdArgName()).observeForever {
            handleUserReset(it)
        }

        savedStateHandle.getLiveData<String>(UserRoute.AddUserRoute.newIdArgName).observeForever{
            handleUserNameChange(it)
        }

        viewModelScope.launch(Dispatchers.Main) {
            validGroupsLoad.join()
            // debounce(100) emits an id only after it has stayed unchanged for 100 ms,
            // distinctUntilChanged drops repeats, and collectLatest cancels the previous query's
            // inner collection when a new id arrives.
            userId
                .debounce(100)
                .distinctUntilChanged()
                .collectLatest { query ->
                    val flow = if (query.isNotEmpty()) {
                        allGroupsUseCase(query)
                    } else {
                        allGroupsUseCase()
                    }
                    flow.collectLatest{
                        // Only groups whose id is in selectedGroupIds are shown. The list is filled
                        // by the first init coroutine, which completes before this one collects.
                        groupsState.emit(it.filter { groupListItem ->
                            selectedGroupIds.contains(groupListItem.groupId)
                        })
                    }
                }
        }
    }

    /**
     * A null value means the argument is not set, so nothing is loaded.
     */
    private fun handleUserId(userName: String?){
        userName?.let{
            loadUser(userName)
        }
    }

    /**
     * Only the presence of the argument matters; its value is not passed on.
     */
    private fun handleUserReset(userName: String?){
        userName?.let {
            resetUserItem()
        }
    }
    /**
     * Copies the current item with the new user's id (the add route's newId, orgId_epochMillis),
     * so every other field is kept.
     */
    private fun handleUserNameChange(intent: String?){
        intent?.let {
            updateUserItem(
                userItemState.value.copy(userId = intent))
        }
    }


    /**
     * Loads the user that userUseCase returns with no id, blanks its userName on that returned
     * object, publishes it and loads its vehicles; a null result leaves all state unchanged.
     */
    private fun resetUserItem(){
        viewModelScope.launch(Dispatchers.Main){
            val userItem = userUseCase()
            userItem?.let {
                it.userName = ""
                updateUserItem(it)
                loadVehiclesForUser(it.userId)
            }

        }
    }

    /**
     * The user is published before its vehicles load, so the vehicle list can briefly lag behind
     * the shown user.
     */
    private fun loadUser(userId: String){
        viewModelScope.launch(Dispatchers.Main) {
            val data = userUseCase(userId)
            updateUserItem(data)
            loadVehiclesForUser(userId)
        }
    }

    /**
     * Clearing first drops the previous user's vehicles; during the suspend call the list is
     * empty. Example: three vehicle references for the user become three VehicleListItem entries
     * in one published copy.
     */
    private suspend fun loadVehiclesForUser(userId: String) {
        selectedVehicles.clear()
        val vehicles = vehiclesForUserUseCase(userId)
        selectedVehicles.addAll(vehicles.map { docVehicleReference ->
            docVehicleReference.toVehicleListItem()
        })
        vehicleListState.update {
            it.copy(selectedVehicles.toList())
        }
    }

    /**
     * Hands the use case the live selectedVehicles list. Each emitted event goes to idealState,
     * and an exception resets it to RepoIdeal.
     */
    fun addUser(userItem: UserItem) {
        viewModelScope.launch(Dispatchers.Main) {
            addUserUseCase(userItem, selectedVehicles).catch {
                idealState.emit(RepoIdeal)
            }.collectLatest {
                idealState.emit(it)
            }
        }
    }

    /**
     * Removes the vehicle held in selectedVehicleState; if that is null or not in the list,
     * nothing is removed and the same contents are published again.
     */
    fun removeSelectedVehicle(){

        selectedVehicles.remove(selectedVehicleState.value)
        vehicleListState.update {
            it.copy(selectedVehicles.toList())
        }

    }

    /**
     * Drops the pending vehicle without touching selectedVehicles.
     */
    fun clearSelectedVehicle(){
        selectedVehicleState.update {
            null
        }
    }

    /**
     * Same flow handling as addUser, but through the edit use case.
     */
    fun editUser(userItem: UserItem) {
        viewModelScope.launch(Dispatchers.Main) {
            editUserUseCase(userItem, selectedVehicles).catch {
                idealState.emit(RepoIdeal)
            }.collectLatest {
                idealState.emit(it)
            }
        }
    }
    /**
     * Serialises with Moshi, then form-encodes the JSON as UTF-8, so characters such as braces and
     * quotes become %-escapes and spaces become '+'.
     */
    fun encodeDocumentUser(documentUser: DocumentUser) : String{
        val adapter = moshi.adapter(DocumentUser::class.java)
        val json = adapter.toJson(documentUser)
        return URLEncoder.encode(json, StandardCharsets.UTF_8.toString())
    }

    fun encodeLicenseInfo() : String{
        val adapter = moshi.adapter(LicenseInfo::class.java)
        // Uses the licenseInfo of the user item currently published, not one passed in.
        val json = adapter.toJson(userItemState.value.licenseInfo)
        return URLEncoder.encode(json, StandardCharsets.UTF_8.toString())
    }

    fun getIdealFlowState() : StateFlow<RepoEvent>{
        return idealFlow
    }

    fun getSelectedVehicleFlow() : StateFlow<VehicleListItem?>{
        return selectedVehicle
    }

    fun getUserItemFlow() : StateFlow<UserItem>{
        // Returns a new read-only view on each call, all backed by the same userItemState.
        return userItemState.asStateFlow()
    }

    fun getVehicleListFlow() : StateFlow<ListWrapper<VehicleListItem>>{
        return vehicleList
    }

    /**
     * Example: a user with roleId 2 removing a vehicle that has exactly one user leaves
     * selectedVehicles alone and parks the vehicle in selectedVehicleState for a later
     * removeSelectedVehicle or clearSelectedVehicle. The same removal with two vehicle users, or
     * any add, changes the list directly.
     */
    fun selectVehicle(vehicle: VehicleListItem, add: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            val user = userUseCase()
            val vehicleId = vehicle.vehId
            val vehicleUsers = usersForVehicleUseCase(vehicleId)
            if (user != null && user.roleId == 2 && ((!add) && (vehicleUsers.size == 1))){
                selectedVehicleState.emit(vehicle)
            }else{
                if (!add) {
                    selectedVehicles.remove(vehicle)
                    vehicleListState.update {
                        it.copy(selectedVehicles.toList())
                    }
                } else {
                    // The contains check keeps adds idempotent; it relies on VehicleListItem
                    // equality, which also decides which entry remove() drops.
                    if (!selectedVehicles.contains(vehicle)) {
                        selectedVehicles.add(vehicle)
                    }
                    vehicleListState.update {
                        it.copy(selectedVehicles.toList())
                    }
                }
            }
        }
    }

    /**
     * Puts a scanned document, under the name typed for it, into the user being edited; its file
     * (the edit copy that the scan was written to) takes that name too. The user's save stores
     * both and queues the file.
     */
    fun saveUserDocument(user: UserItem, document: DocumentUser, name: String, fileHelper: UserDocumentFileHelper) {
        // The file is read before updateName because that call can change documentEditFile; when
        // the path differs afterwards, the scanned file is renamed to the new path.
        val scanned = fileHelper.documentEditFile
        // Surrounding whitespace is trimmed before the name reaches the helper and the stored
        // document.
        document.documentName = name.trim()
        fileHelper.updateName(document)
        if (scanned.absolutePath != fileHelper.documentEditFile.absolutePath) scanned.renameTo(fileHelper.documentEditFile)
        // Builds on the user passed in, not on userItemState, and appends the document without
        // checking for an existing entry.
        updateUserItem(user.copy(additionalDocumentUsers = user.additionalDocumentUsers + document))
    }

    /**
     * Replaces the whole item and ignores the previous value, the same as assigning
     * userItemState.value.
     */
    fun updateUserItem(userItem: UserItem) {
        userItemState.update {
            userItem
        }
    }

}
