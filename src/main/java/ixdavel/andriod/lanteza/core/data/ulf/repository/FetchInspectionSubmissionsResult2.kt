/*
 * Makes the same fetchInspectionSubmissions call as fetchInspectionSubmissionsResult, under
 * another name.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

internal suspend fun DateULFRepositoryImpl.fetchInspectionSubmissionsResultAgain() =
    fetchInspectionSubmissions()
