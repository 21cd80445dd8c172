/*
 * Loads group data once when the view model is created and exposes it through two read-only state
 * flows. On the IO dispatcher it first emits the valid-group list, then collects the hierarchy
 * flow, so validGroups is filled before hierarchy moves off its RepoIdeal starting value.
 */
package screens.tripgroups

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetGroupsInHierarchyUseCase
import ixdavel.andriod.lanteza.core.domain.group.usecase.GetValidGroupsUseCase

class GroupsViewModel(
    savedStateHandle: SavedStateHandle,
    private val getGroupsInHierarchyUseCase: GetGroupsInHierarchyUseCase,
    private val getValidGroupsUseCase: GetValidGroupsUseCase
) : ViewModel() {

    private val _hierarchy = MutableStateFlow<Any>(RepoIdeal)
    val hierarchy = _hierarchy.asStateFlow()

    private val _validGroups = MutableStateFlow<List<Any>>(emptyList())
    val validGroups = _validGroups.asStateFlow()


    init {
        viewModelScope.launch(Dispatchers.IO) {
            _validGroups.emit(getValidGroupsUseCase().groupInfo)
            // collectLatest keeps this coroutine alive until viewModelScope is cancelled.
            getGroupsInHierarchyUseCase().collectLatest {
                _hierarchy.emit(it)
            }
        }
    }

}
