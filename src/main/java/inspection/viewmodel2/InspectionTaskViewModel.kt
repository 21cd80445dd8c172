/*
 * Keeps a searchable list of inspection tasks and the latest result of add, edit and delete
 * requests for a screen to observe. Each load passes the current search text to the get-tasks use
 * case and replaces the whole list in tasks. Each write collects the flow its use case returns and
 * puts every emitted value into ideal. If that flow fails, ideal gets a RepoError with the failure
 * message instead. All work runs on the IO dispatcher in viewModelScope, so it stops when the view
 * model is cleared.
 */
package inspection.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.inspection.model.InspectionTaskEntity
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionTaskItem
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionTaskUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteInspectionTaskUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionTaskUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionTasksUseCase

class InspectionTaskViewModel(
    private val getTasksUseCase: GetInspectionTasksUseCase,
    private val addTaskUseCase: AddInspectionTaskUseCase,
    private val editTaskUseCase: EditInspectionTaskUseCase,
    private val deleteTaskUseCase: DeleteInspectionTaskUseCase
) : ViewModel() {

    private val tasksState = MutableStateFlow<List<InspectionTaskItem>>(emptyList())
    val tasks: StateFlow<List<InspectionTaskItem>> = tasksState.asStateFlow()

    /**
     * Typed as Any so it can hold RepoIdeal, a RepoError or any value a write use case emits, so
     * observers must check the type.
     */
    private val idealState = MutableStateFlow<Any>(RepoIdeal)
    val ideal: StateFlow<Any> = idealState.asStateFlow()

    private val searchQueryState = MutableStateFlow("")
    /**
     * If "p", "pu" and "pum" are typed less than 100 ms apart, only "pum" passes, once typing
     * pauses for 100 ms, and settling on the same text twice in a row causes no reload.
     */
    private val debouncedSearchQuery = searchQueryState
        .asStateFlow()
        .debounce(100L)
        .distinctUntilChanged()

    init {
        // The debounced flow also emits the initial empty query after 100 ms, so the list is
        // fetched twice at start.
        loadTasks()
        // Reload the task list whenever the search query settles.
        viewModelScope.launch(Dispatchers.IO) {
            debouncedSearchQuery.collectLatest {
                loadTasks()
            }
        }
    }

    fun loadTasks() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the live query rather than the debounced value, so each load uses whatever
            // text is current when it runs.
            val list = getTasksUseCase(searchQueryState.value)
            tasksState.emit(list)
        }
    }

    fun updateSearchQuery(searchQuery: String) {
        viewModelScope.launch(Dispatchers.IO) {
            searchQueryState.emit(searchQuery)
        }
    }

    fun addTask(inspectionTaskEntity: InspectionTaskEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            addTaskUseCase(inspectionTaskEntity)
                .catch {
                    // Catches only failures from the use case flow, and the message may be null.
                    idealState.emit(RepoError(it.message))
                }
                .collectLatest {
                    idealState.emit(it)
                }
        }
    }

    fun deleteTask(inspectionTaskEntity: InspectionTaskEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteTaskUseCase(inspectionTaskEntity)
                .catch {
                    idealState.emit(RepoError(it.message))
                }
                .collectLatest {
                    idealState.emit(it)
                }
        }
    }

    fun editTask(inspectionTaskEntity: InspectionTaskEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            editTaskUseCase(inspectionTaskEntity)
                .catch {
                    idealState.emit(RepoError(it.message))
                }
                .collectLatest {
                    // Every value the edit flow emits replaces the previous one in ideal.
                    idealState.emit(it)
                }
        }
    }
}
