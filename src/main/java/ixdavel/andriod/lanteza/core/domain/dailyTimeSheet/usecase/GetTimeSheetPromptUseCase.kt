/*
 * Reads whether the timesheet prompt should be shown, returning the repository's answer directly
 * with no extra logic.
 */
package ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.usecase

import ixdavel.andriod.lanteza.core.domain.dailyTimeSheet.DailyTimeSheetRepository

class GetTimeSheetPromptUseCase(private val dailyTimeSheetRepository: DailyTimeSheetRepository) {

    suspend operator fun invoke(): Boolean = dailyTimeSheetRepository.showTimeSheetPrompt()
}
