/*
 * Holds the state of one inspection screen: a searchable form list, the submission being built, a
 * status, a base URL and the latest repository result. On creation it starts an empty-query form
 * search and observes the submission id argument from the saved state, and each non-null id loads
 * that submission and rebuilds the base URL. selectForm and startInspection copy the current
 * submission, change the copy and publish it. endInspection sends its copy to the add use case.
 * Results from add, edit and delete, including caught failures wrapped as RepoError, all land in
 * the single ideal flow.
 */
package inspection.paging

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inspection.nav.InspectionSubmissionRoute
import components.ScanOverlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionSubmissionItem
import ixdavel.andriod.lanteza.core.domain.inspection.model.toInspectionSubmissionTaskItem
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.AddInspectionSubmissionUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.DeleteInspectionSubmissionUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.EditInspectionSubmissionUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionBaseUrlUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionFormsUseCase
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionSubmissionUseCase

class InspectionViewModel(
    savedStateHandle: SavedStateHandle,
    private val getInspectionSubmissionUseCase: GetInspectionSubmissionUseCase,
    private val getInspectionFormsUseCase: GetInspectionFormsUseCase,
    private val getInspectionBaseUrlUseCase: GetInspectionBaseUrlUseCase,
    private val addInspectionSubmissionUseCase: AddInspectionSubmissionUseCase,
    private val editInspectionSubmissionUseCase: EditInspectionSubmissionUseCase,
    private val deleteInspectionSubmissionUseCase: DeleteInspectionSubmissionUseCase,
) : ViewModel() {

    private val baseUrlFlow = MutableStateFlow("")
    val baseUrl = baseUrlFlow.asStateFlow()

    /**
     * Typed Any so it can hold RepoIdeal, RepoError and whatever the add, edit and delete flows
     * emit.
     */
    private val idealState = MutableStateFlow<Any>(RepoIdeal)
    val idealFlow = idealState.asStateFlow()

    private val formsState = MutableStateFlow(listOf<InspectionFormItem>())
    val formsFlow = formsState.asStateFlow()

    /**
     * This is Compose state rather than a flow, so the screen reads status directly. selectForm
     * resets it and startInspection sets Started, while endInspection leaves it as it is.
     */
    private val statusState = mutableStateOf(FormStatus.NotStarted)
    val status get() = statusState.value

    private val submissionState = MutableStateFlow(InspectionSubmissionItem())
    val submissionFlow = submissionState.asStateFlow()

    /**
     * Cleared on each selection of a different form. Nothing in this class adds to it, so callers
     * fill it.
     */
    val selectedTaskIds: MutableSet<String> = mutableSetOf()

    val eventChannel = ScanOverlay()

    /**
     * Kept so that each new search can cancel the one before it.
     */
    private var searchJob: Job? = null

    private val submissionIdArg =
        savedStateHandle.getLiveData<String>(InspectionSubmissionRoute.EditInspectionSubmission.argName)

    /**
     * Null ids are ignored. Each non-null value starts both a submission load and a base URL
     * refresh.
     */
    private val submissionIdObserver = Observer<String?> {
        it?.let {
            loadSubmission(it)
            refreshBaseUrl(it)
        }
    }

    init {
        // observeForever has no lifecycle owner, so onCleared must remove the observer or it would
        // outlive the view model.
        submissionIdArg.observeForever(submissionIdObserver)
        searchForms()
    }

    override fun onCleared() {
        submissionIdArg.removeObserver(submissionIdObserver)
        super.onCleared()
    }

    private fun addSubmission(inspectionSubmissionItem: InspectionSubmissionItem) {
        viewModelScope.launch(Dispatchers.IO) {
            addInspectionSubmissionUseCase(
                inspectionSubmissionItem,
                eventChannel
            ).catch {
                // A failing save is reported as a RepoError, which the screen shows.
                idealState.emit(RepoError(it.message))
            }.collectLatest {
                // Each emission overwrites idealState, so the screen sees only the latest result.
                idealState.emit(it)
            }
        }
    }

    fun deleteSubmission(inspectionSubmissionItem: InspectionSubmissionItem) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteInspectionSubmissionUseCase(
                inspectionSubmissionItem
            ).catch {
                idealState.emit(RepoError(it.message))
            }.collectLatest {
                idealState.emit(it)
            }
        }
    }


    fun editSubmission(inspectionSubmissionItem: InspectionSubmissionItem) {
        viewModelScope.launch(Dispatchers.IO) {
            editInspectionSubmissionUseCase(
                inspectionSubmissionItem,
                eventChannel
            ).catch {
                idealState.emit(RepoError(it.message))
            }.collectLatest {
                idealState.emit(it)
            }
        }
    }

    private fun refreshBaseUrl(submissionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getInspectionBaseUrlUseCase().collectLatest {
                // No separator is inserted before the id. For example, a base of "base/" and id
                // "42" give "base/42/".
                baseUrlFlow.emit("$it$submissionId/")
            }
        }
    }

    fun searchForms(searchQuery: String = "") {
        // The old search is cancelled before the new one launches, so a slower earlier query
        // cannot overwrite newer results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val forms = getInspectionFormsUseCase.getInspectionTaskWithOdometer(searchQuery)
            // This throws if the job was cancelled while the fetch ran, so a superseded query
            // never emits.
            ensureActive()
            formsState.emit(forms)
        }
    }

    private fun loadSubmission(submissionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val submission = getInspectionSubmissionUseCase.invoke(submissionId)
            submissionState.emit(submission)
        }
    }

    private fun setStatus(formStatus: FormStatus) {
        statusState.value = formStatus
    }

    fun selectForm(inspectionFormItem: InspectionFormItem) {
        // Reselecting the current form returns early and keeps its tasks, selected ids, times and
        // signature.
        if (submissionState.value.inspectionFormId == inspectionFormItem.formId) return
        selectedTaskIds.clear()
        setStatus(FormStatus.NotStarted)
        // Only the copy is changed here, so submissionState keeps its old value until
        // updateSubmission publishes the new one.
        val newSubmission = submissionState.value.copy().apply {
            inspectionFormId = inspectionFormItem.formId
            // The task list is rebuilt from the new form's task info, which drops any progress on
            // the previous form's tasks.
            inspectionTasks =
                inspectionFormItem.taskInfo.map { it.toInspectionSubmissionTaskItem() }
            this.inspectionFormItem = inspectionFormItem
            // The signature and times belonged to the previous form, so they are reset.
            signature = null
            startTime = null
            endTime = null
        }
        updateSubmission(newSubmission)
    }

    fun startInspection() {
        setStatus(FormStatus.Started)
        val newSubmission = submissionState.value.copy().apply {
            // The start time is taken from the wall clock in milliseconds.
            startTime = System.currentTimeMillis()
        }
        updateSubmission(newSubmission)
    }

    fun endInspection() {
        val newSubmission = submissionState.value.copy().apply {
            // The copy with endTime goes only to addSubmission. submissionFlow does not receive
            // it.
            endTime = System.currentTimeMillis()
        }
        addSubmission(newSubmission)
    }

    fun updateSubmission(inspectionSubmissionItem: InspectionSubmissionItem) {
        // The lambda ignores the old value, so the whole submission is replaced.
        submissionState.update { inspectionSubmissionItem }
    }

}
