/*
 * Provides the unfiltered paged SEM list alongside a state flow of today's record. Its pager
 * creates sources the same way SemFilterViewModel does, but with true as the first argument and a
 * filters list that nothing here ever changes. The list therefore refreshes only through
 * invalidatePagingSource. Today's record is collected on the IO dispatcher for the life of
 * viewModelScope and republished as sharedState, which starts out null.
 */
package sem.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.core.common.pagingHelper.PagingFilter
import ixdavel.andriod.lanteza.core.domain.sem.SEMPagingSource
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetPageSEMUseCase
import ixdavel.andriod.lanteza.core.domain.sem.usecase.GetTodayRecordUseCase
import ixdavel.andriod.lanteza.core.domain.sem.usecase.SEMOperatorShowPrompt
import ixdavel.andriod.lanteza.core.domain.workManager.usecase.ExecuteDateULFWorkerUseCase

class SemListViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val getPageSEMUseCase: GetPageSEMUseCase,
    private val semOperatorShowPrompt: SEMOperatorShowPrompt,
    private val executeDateULFWorkerUseCase: ExecuteDateULFWorkerUseCase,
    private val getTodayRecordUseCase: GetTodayRecordUseCase
) : ViewModel() {
    lateinit var semList: Flow<PagingData<SEMListItem>>
    lateinit var pagingSource: SEMPagingSource
    private var filters = ArrayList<PagingFilter>()
    private val mutableState = MutableStateFlow<SEMListItem?>(null)
    val sharedState = mutableState.asStateFlow()

    init {
        loadSemList()
        // collectLatest drops work on an older record when a newer one arrives, and the state flow
        // then keeps only the newest value.
        viewModelScope.launch(Dispatchers.IO) {
            getTodayRecordUseCase.observe().collectLatest {
                mutableState.emit(it)
            }
        }
    }

    private fun loadSemList() {
        // Uses the same page sizing as SemFilterViewModel: 100 items in the first load and in each
        // page, with the next page loaded once the user is within 100 items of the end.
        semList = Pager(PagingConfig(
            pageSize = 100,
            enablePlaceholders = false,
            prefetchDistance = 100,
            initialLoadSize = 100,
        )) {
            createPagingSource()
        }.flow.cachedIn(viewModelScope) as Flow<PagingData<SEMListItem>>
    }

    private fun createPagingSource() : SEMPagingSource {
        pagingSource = SEMPagingSource(true, getPageSEMUseCase, executeDateULFWorkerUseCase, filters)
        return pagingSource
    }

    fun invalidatePagingSource() {
        if (this::pagingSource.isInitialized) {
            pagingSource.invalidate()
        }
    }

    /**
     * Suspends until the prompt use case returns, so callers need a coroutine.
     */
    suspend fun showPrompt() = semOperatorShowPrompt.invoke()
}
