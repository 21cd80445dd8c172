/*
 * Decides which mileage or timesheet prompt screen to open and navigates there through an
 * activity-level controller. checkPrompt does this at most once an hour: it asks for the SEM
 * prompt and the timesheet flag, then opens the timesheet prompt and/or an add or edit screen. An
 * old-edit prompt opens nothing and only sets loadingFlow to true. navigateToOldEdit later fetches
 * the prompt again and opens the edit screen. The notify methods trigger mileage notifications
 * without touching state.
 */
package app.dashboard2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sem.nav.SemDestination
import app.timesheet.NavRoute
import ixdavel.andriod.lanteza.core.data.ActivityNavController
import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase.GetTimeSheetPromptUseCase
import ixdavel.andriod.lanteza.core.domain.notification.usecase.NotifySEMUseCase
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMAdd
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMEdit
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMOldEdit
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMPrompt
import ixdavel.andriod.lanteza.core.domain.sem.usecase.SEMOperatorShowPrompt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SemPromptViewModel(
    private val savedStateHandle: SavedStateHandle,  private val semOperatorShowPrompt : SEMOperatorShowPrompt,
    private val getTimeSheetPromptUseCase : GetTimeSheetPromptUseCase,
    private val notifySEMUseCase: NotifySEMUseCase
): ViewModel(){


    /**
     * Kept in memory only, so the hourly limit resets whenever a new instance is created; starting
     * at 0 lets the first call through.
     */
    private var lastCheckTime: Long = 0

    private val _loadingState = MutableStateFlow<Boolean>(false)
    val loadingFlow = _loadingState.asStateFlow()
    /**
     * Must be assigned before any navigation method runs, or the coroutine throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navActivityController: ActivityNavController

    fun notifyStartMileage(){
        viewModelScope.launch(Dispatchers.Default) {
            notifySEMUseCase.notifyForStartingMileage()
        }
    }

    fun navigateToAdd() {
        viewModelScope.launch (Dispatchers.Default){

            _loadingState.value = false
            navActivityController.safeNavigate(SemDestination.AddSEMOperatorPrompt.route)
        }
    }

    fun navigateToOldEdit(){
        viewModelScope.launch(Dispatchers.Default) {
            _loadingState.value = false
            // The prompt is fetched again, not reused from checkPrompt, so navigation happens only
            // if it is still an old edit.
            val prompt = semOperatorShowPrompt()
            if (prompt is SEMOldEdit) {
                navActivityController.safeNavigate(SemDestination.EditSEMOperatorPrompt.createRoute(prompt.semId))
            }
        }
    }

    suspend fun fetchPrompt() : SEMPrompt {
        return semOperatorShowPrompt()

    }

    /**
     * Example: last check at 1,000,000 ms, call at 4,000,000 gives 3,000,000 < 3,600,000 and
     * returns; a call at 4,600,000 goes through.
     */
    fun checkPrompt() {
        // Limit to once every hour (3600000 ms)
        if (System.currentTimeMillis() - lastCheckTime < 3600000) {
            return
        }
        // Set before the coroutine starts, so a fetch that fails still blocks checks for the next
        // hour.
        lastCheckTime = System.currentTimeMillis()

        viewModelScope.launch (Dispatchers.Default){
            val prompt = semOperatorShowPrompt()

            // Checked independently of the SEM prompt, so one call can navigate twice: timesheet
            // first, then the SEM screen.
            val timeSheetPrompted = getTimeSheetPromptUseCase()
            if (timeSheetPrompted) {
                navActivityController.safeNavigate(NavRoute.DailyTimeSheetPrompt.route)
            }
            if (prompt == SEMAdd) {
                navActivityController.safeNavigate(SemDestination.AddSEMOperatorPrompt.route)
            } else if (prompt is SEMEdit) {
                navActivityController.safeNavigate(SemDestination.EditSEMOperatorPrompt.createRoute(prompt.semId))
            } else if(prompt is SEMOldEdit){
                // This branch opens no screen; navigateToOldEdit sets the flag back to false.
                _loadingState.value = true

            }
        }
    }

    fun notifyEndMileage(){
        viewModelScope.launch(Dispatchers.Default) {
            notifySEMUseCase.notifyForEndingMileage()
        }
    }

}
