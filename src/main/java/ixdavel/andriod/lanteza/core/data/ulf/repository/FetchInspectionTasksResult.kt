/*
 * Fetches inspection tasks from commonULFRepository with this repository's token and returns that
 * call's result directly.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

internal suspend fun DateULFRepositoryImpl.fetchInspectionTasksResult() =
    commonULFRepository.fetchInspectionTasks(token = token)
