/*
 * Drives an AI camera scanning screen by keeping the screen phase, scan mode, captured file names,
 * task selection and repository results in StateFlows for the UI to collect. Each repository call
 * runs in viewModelScope on Dispatchers.Default and collects a stream of events. Success data goes
 * to a result flow, other events go to idealFlow or idealSecondFlow, and RepoError messages are
 * shown through _snackBarState. Because only loadRemainingCredits checks that _snackBarState is
 * set, it must be assigned before createService, fillUpReceipt or loadServiceReceipt can receive
 * an error.
 */
package app.aicamera

import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.camera.AiModule as ScanMode
import app.aifillup.FillUpUiState
import app.aiservice.AiUiState
import app.navigation.AppRoutes
import app.snackbar.SnackbarState
import coil.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.data.RepoError
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.RepoIdeal
import ixdavel.andriod.lanteza.core.data.RepoSuccessWithData
import ixdavel.andriod.lanteza.core.data.service.model.ServiceAiEntity
import ixdavel.andriod.lanteza.core.data.sfAI.outputModels.AIServiceTask
import ixdavel.andriod.lanteza.core.domain.sfAI.AIRepository
import ixdavel.andriod.lanteza.core.domain.sfAI.model.AIUIState

class AiCameraViewModel(
    private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val aiRepository: AIRepository,
    val imageLoader: ImageLoader
) : ViewModel() {

    /**
     * Assigned from outside. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _snackBarState: MutableStateFlow<SnackbarState>

    /**
     * Receives the progress and error events of the service and receipt calls. idealSecondFlow is
     * fed only by loadRemainingCredits, so the two loads do not overwrite each other's state.
     */
    private val _idealFlow = MutableStateFlow<RepoEvent>(RepoIdeal)
    val idealFlow = _idealFlow.asStateFlow()
    private val _idealSecondFlow = MutableStateFlow<RepoEvent>(RepoIdeal)
    val idealSecondFlow = _idealSecondFlow.asStateFlow()
    private val _serviceResultFlow = MutableStateFlow<AiUiState>(AiUiState.Idle)
    val serviceResultFlow = _serviceResultFlow.asStateFlow()
    private val _fillReceiptFlow = MutableStateFlow<FillUpUiState>(FillUpUiState.Idle)
    val fillReceiptFlow = _fillReceiptFlow.asStateFlow()
    private val _selectedTaskUuidsFlow = MutableStateFlow<List<String>>(emptyList())
    val selectedTaskUuidsFlow = _selectedTaskUuidsFlow.asStateFlow()
    private val _modeFlow = MutableStateFlow<ScanMode>(ScanMode.DEFAULT)
    val modeFlow = _modeFlow.asStateFlow()
    private val _uiStateFlow = MutableStateFlow<AIUIState>(AIUIState.CAPTURE_IMAGE)
    val uiStateFlow = _uiStateFlow.asStateFlow()
    private val _fileNamesFlow = MutableStateFlow<List<String>>(emptyList())
    val fileNamesFlow = _fileNamesFlow.asStateFlow()
    /**
     * A null argument is ignored. A string that matches no ScanMode constant makes valueOf throw
     * IllegalArgumentException.
     */
    private val modeObserver = Observer<String?> {
        it?.let {
            _modeFlow.value = ScanMode.valueOf(it)
        }
    }

    init {
        // This runs before any caller can assign _snackBarState, which is why loadRemainingCredits
        // guards its snackbar call with isInitialized.
        loadRemainingCredits()
        // The scan mode arrives as a navigation argument holding the enum name
        val key = AppRoutes.Route.DEFAULT.getArgumentName()
        // observeForever is not tied to a lifecycle, so the observer stays attached until
        // onCleared removes it.
        savedStateHandle.getLiveData<String>(key).observeForever(modeObserver)
    }

    fun captureMoreImage() {
        _uiStateFlow.value = AIUIState.CAPTURE_MORE_IMAGE
    }

    fun clearFileNames() {
        _fileNamesFlow.value = emptyList()
    }

    fun createService(serviceAiEntity: ServiceAiEntity) {
        viewModelScope.launch(context = Dispatchers.Default) {
            val selectedGPTTasks = mutableListOf<AIServiceTask>()
            // Keeps the tasks whose uuid is selected, in combinedTasks order. For example, tasks
            // A, B, C with selection [C, A] give [A, C].
            serviceAiEntity.combinedTasks.forEach { gptTask ->
                if (_selectedTaskUuidsFlow.value.contains(gptTask.uuid)) {
                    selectedGPTTasks.add(gptTask)
                }
            }

            aiRepository.createServiceGPT(serviceAiEntity, selectedGPTTasks).collect {
                if (it is RepoSuccessWithData<*>) {
                    // A success whose data is not a String emits nothing.
                    if (it.data is String) {
                        _serviceResultFlow.emit(AiUiState.Event(it.data))
                    }
                } else {
                    // Every non-success event, errors included, is published here. Errors also
                    // reach the snackbar check below.
                    _idealFlow.emit(it as RepoEvent)
                }
                if (it is RepoError) {
                    it.error?.let { error ->
                        _snackBarState.value.showSnackbar(error, it.duration)
                    }
                }
            }
        }
    }

    /**
     * Clears the selection too, so the next result starts with no tasks chosen.
     */
    fun resetServiceResult() {
        _serviceResultFlow.value = AiUiState.Idle
        _selectedTaskUuidsFlow.value = emptyList()
    }

    fun fillUpReceipt() {

        viewModelScope.launch(context = Dispatchers.Default) {
            // Sends only the first file name. It needs at least one name, because on an empty list
            // [0] throws IndexOutOfBoundsException.
            aiRepository.getFillUpReceiptGPT(fileNamesFlow.value.toList()[0]).collect {
                // Unlike the other service calls, success events are published to idealFlow as
                // well.
                _idealFlow.emit(it as RepoEvent)
                if (it is RepoSuccessWithData<*>) {
                    _fillReceiptFlow.emit(FillUpUiState.Receipt(it.data as String))
                }
                if (it is RepoError) {
                    it.error?.let { error ->
                        _snackBarState.value.showSnackbar(error, it.duration)
                    }
                }
            }
        }
    }

    fun loadRemainingCredits() {
        viewModelScope.launch(context = Dispatchers.Default) {
            aiRepository.getRemainingCredits().collect {
                _idealSecondFlow.emit(it as RepoEvent)
                if (it is RepoError && ::_snackBarState.isInitialized) {
                    it.error?.let { error ->
                        _snackBarState.value.showSnackbar(error, it.duration)
                    }
                }
            }
        }
    }

    fun loadServiceReceipt() {
        viewModelScope.launch(context = Dispatchers.Default) {
            aiRepository.getServiceReceiptGPT(fileNamesFlow.value.toList()).collect {
                println(it)
                if (it is RepoSuccessWithData<*>) {
                    if (it.data is ServiceAiEntity) {
                        _serviceResultFlow.emit(AiUiState.Success(it.data))
                        // emit has already replaced the StateFlow value, so selectAllTasks sees
                        // this Success and selects every matched and unmatched task by default.
                        selectAllTasks(true)
                    }
                } else {
                    _idealFlow.emit(it as RepoEvent)
                }
                if (it is RepoError) {
                    it.error?.let { error ->
                        _snackBarState.value.showSnackbar(error, it.duration)
                    }
                }
            }
        }
    }

    fun setTaskSelected(isChecked: Boolean, taskUUID: String) {
        if (isChecked) {
            // Going through a set drops duplicates while keeping insertion order. For example,
            // adding a to [a, b] leaves [a, b].
            val updatedSet = _selectedTaskUuidsFlow.value.toMutableSet()
            updatedSet.add(taskUUID)
            _selectedTaskUuidsFlow.value = updatedSet.toList()
        } else {
            val updatedSet = _selectedTaskUuidsFlow.value.toMutableSet()
            updatedSet.remove(taskUUID)
            _selectedTaskUuidsFlow.value = updatedSet.toList()
        }
    }

    fun removeFileName(fileName: String) {
        val updatedList = _fileNamesFlow.value.toMutableList()
        // Removes every entry equal to fileName, not just the first one.
        updatedList.removeIf { it == fileName }
        _fileNamesFlow.value = updatedList.toList()
    }

    fun selectAllTasks(selectAllTasks: Boolean) {
        val uiState = _serviceResultFlow.value
        // Does nothing unless a Success result is present, so calling it while idle or after an
        // event leaves the selection unchanged.
        if (uiState is AiUiState.Success) {
            if (selectAllTasks) {
                val taskUUIDs = mutableListOf<String>()
                // Matched uuids come first, then unmatched ones. A list is used, so a uuid present
                // in both lists appears twice.
                taskUUIDs.addAll(uiState.data.matchedTasks.map { it.uuid })
                taskUUIDs.addAll(uiState.data.unmatchedTasks.map { it.uuid })
                _selectedTaskUuidsFlow.value = taskUUIDs

            } else {
                _selectedTaskUuidsFlow.value = emptyList()
            }
        }
    }

    fun captureImage() {
        _uiStateFlow.value = AIUIState.CAPTURE_IMAGE
    }

    fun showImagePreview() {
        _uiStateFlow.value = AIUIState.IMAGE_PREVIEW
    }

    fun addFileName(fileName: String) {
        // Appends to a copy, so duplicates are allowed and the StateFlow receives a new list that
        // differs from the old one.
        _fileNamesFlow.value = _fileNamesFlow.value.toMutableList().apply {
            add(fileName)
        }
    }

    override fun onCleared() {
        // Uses the same argument key as init, so it detaches the observer registered there.
        savedStateHandle.getLiveData<String>(AppRoutes.Route.DEFAULT.getArgumentName())
            .removeObserver(modeObserver)
        super.onCleared()
    }

}
