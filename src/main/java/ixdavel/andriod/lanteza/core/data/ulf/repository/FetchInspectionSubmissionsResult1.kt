/*
 * Hands off to the receiver's own fetchInspectionSubmissions, with no token passed explicitly
 * here.
 */
package ixdavel.andriod.lanteza.core.data.ulf.repository

internal suspend fun DateULFRepositoryImpl.fetchInspectionSubmissionsResult() =
    fetchInspectionSubmissions()
