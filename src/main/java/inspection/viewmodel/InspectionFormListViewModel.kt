/*
 * Search and refresh both go through refreshInspectionForms, which cancels the running load before
 * starting another, so a slower earlier query cannot overwrite the list of a later one. The use
 * case runs on the IO dispatcher and its result is emitted into formsState from viewModelScope.
 */
package inspection.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem
import ixdavel.andriod.lanteza.core.domain.inspection.usecase.GetInspectionFormsUseCase

/**
 * The inspection forms listing (written from its callers, screens/inspection/inspectionForm/InspectionFormListing.kt and
 * app/inspection/nav/InspectionFormNavGraph.kt): the forms that match the last search query, loaded at
 * start and again on each search or refresh.
 */
class InspectionFormListViewModel(
    private val getInspectionFormsUseCase: GetInspectionFormsUseCase
) : ViewModel() {

    private val formsState = MutableStateFlow<List<InspectionFormItem>>(emptyList())
    val inspectionForms: StateFlow<List<InspectionFormItem>> = formsState.asStateFlow()

    private var searchQuery = ""

    private var loadJob: Job? = null

    init {
        // The first load uses the empty starting query.
        refreshInspectionForms()
    }

    fun searchInspectionForms(query: String) {
        searchQuery = query
        refreshInspectionForms()
    }

    fun refreshInspectionForms() {
        // Copied before launch, so a search made while this load runs does not change what it
        // fetches.
        val query = searchQuery
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val forms = withContext(Dispatchers.IO) { getInspectionFormsUseCase(query) }
            formsState.emit(forms)
        }
    }
}
