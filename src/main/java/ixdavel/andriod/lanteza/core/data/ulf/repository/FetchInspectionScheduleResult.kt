/*
 * Fetches inspection schedules from commonULFRepository, passing this repository's token
 * unchanged.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

internal suspend fun DateULFRepositoryImpl.fetchInspectionScheduleResult() =
    commonULFRepository.fetchInspectionSchedules(token = token)
