/*
 * Holds the state of an inspection form screen: the form being edited, the result of add, edit and
 * delete calls, and a task list filtered by a search query. A form ID read from the saved
 * navigation arguments is observed for the ViewModel's lifetime, and each non-null ID loads that
 * form. The task list loads at construction and again after each debounced change of the query.
 * All use case calls run in viewModelScope on Dispatchers.IO and publish through private
 * MutableStateFlows that are exposed read-only.
 */
package inspection.viewmodel

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inspection.nav.InspectionRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionFormUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteInspectionFormUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionFormUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionFormUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionTasksUseCase

class InspectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val tasksUseCase: GetInspectionTasksUseCase,
    private val formUseCase: GetInspectionFormUseCase,
    private val addFormUseCase: AddInspectionFormUseCase,
    private val editFormUseCase: EditInspectionFormUseCase,
    private val deleteFormUseCase: DeleteInspectionFormUseCase
) : ViewModel() {

    // Current inspection form being edited
    private val _formItem = MutableStateFlow(InspectionFormItem())
    val formItem: StateFlow<InspectionFormItem> = _formItem.asStateFlow()

    // Operation result (add/edit/delete)
    private val _result = MutableStateFlow<RepoEvent>(RepoIdeal)
    /**
     * Starts at RepoIdeal; add, edit and delete all write their events into this one flow.
     */
    var result: StateFlow<RepoEvent> = _result.asStateFlow()
        private set

    // Tasks list
    private val _tasks = MutableStateFlow<List<InspectionTaskItem>>(emptyList())
    val tasks: StateFlow<List<InspectionTaskItem>> = _tasks.asStateFlow()

    // Search query — reactive trigger for task list
    private val _searchQuery = MutableStateFlow("")
    /**
     * Typing "a", "ab" and "abc" within 100 ms yields a single emission of "abc".
     * distinctUntilChanged drops a value equal to the last one let through.
     */
    private val searchQueryFlow = _searchQuery.asStateFlow().debounce(100L).distinctUntilChanged()

    /**
     * The observer below ignores null, so a missing argument leaves the default empty form in
     * place.
     */
    private val formIdArg = savedStateHandle.getLiveData<String>(InspectionRoute.EditInspectionForm.getArgumentName())

    private val formIdObserver = Observer<String?> { formId ->
        if (formId != null) {
            loadForm(formId)
        }
    }

    /**
     * observeForever needs no lifecycle owner, so the observer stays attached until onCleared
     * removes it.
     */
    init {
        // Load form by ID from navigation arguments
        formIdArg.observeForever(formIdObserver)

        // Load tasks initially
        loadTasks()

        // Re-query when search query changes
        viewModelScope.launch(Dispatchers.IO) {
            // The initial empty query also passes the debounce, so the list loads a second time
            // shortly after the init load. loadTasks only launches its own coroutine, so
            // collectLatest does not cancel loads that have already started.
            searchQueryFlow.collectLatest { loadTasks() }
        }
    }

    override fun onCleared() {
        formIdArg.removeObserver(formIdObserver)
        super.onCleared()
    }

    private fun loadTasks() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the current query when the coroutine runs, not the debounced value that
            // triggered it.
            _tasks.emit(tasksUseCase(_searchQuery.value))
        }
    }

    fun addForm(form: InspectionFormItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // onCompletion runs whether the flow ends normally, fails or is cancelled. It resets
            // the result to RepoIdeal only when the flow fails or is cancelled, so the final event
            // of a normal run stays visible to observers.
            addFormUseCase(form)
                .onCompletion { cause -> if (cause != null) _result.emit(RepoIdeal) }
                .collectLatest { _result.emit(it) }
        }
    }

    fun editForm(form: InspectionFormItem) {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the same completion handling as addForm; overlapping calls each write into
            // _result.
            editFormUseCase(form)
                .onCompletion { cause -> if (cause != null) _result.emit(RepoIdeal) }
                .collectLatest { _result.emit(it) }
        }
    }

    fun deleteForm(form: InspectionFormItem) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteFormUseCase(form)
                .onCompletion { cause -> if (cause != null) _result.emit(RepoIdeal) }
                .collectLatest { _result.emit(it) }
        }
    }

    fun loadForm(formId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Replaces the whole form, and whichever of this or updateFormItem finishes last wins.
            _formItem.emit(formUseCase(formId))
        }
    }

    /**
     * Updates _searchQuery, which triggers the debounced re-query of the tasks.
     */
    fun setSearchQuery(query: String) {
        // The lambda ignores the old value, so this sets the query; an equal value causes no
        // emission.
        _searchQuery.update { query }
    }

    fun updateFormItem(item: InspectionFormItem) {
        viewModelScope.launch(Dispatchers.IO) {
            _formItem.emit(item)
        }
    }
}
