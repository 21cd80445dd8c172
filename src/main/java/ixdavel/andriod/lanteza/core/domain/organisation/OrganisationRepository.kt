/*
 * Declares the organisation record's storage and sync operations, mixing suspend calls with Flow
 * streams. The record and the root URL each have a Flow form and a one-shot form. Adding returns a
 * single RepoEvent, whereas editing returns a Flow of them.
 */
package ixdavel.andriod.lanteza.core.domain.organisation

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.RepoEvent
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.organisation.model.OrganisationItem
import ixdavel.andriod.lanteza.core.domain.uiModel.FeedbackItem
import ixdavel.andriod.lanteza.core.domain.ulf.model.SyncResult

interface OrganisationRepository {
    suspend fun addRecord(organisationItem: OrganisationItem) : RepoEvent
    fun editRecord(organisationItem: OrganisationItem): Flow<RepoEvent>
    fun getOrganisationFlow(): Flow<OrganisationEntity>
    suspend fun getOrganisation(): OrganisationEntity?
    fun getOrganisationNullable(): OrganisationEntity?
    fun getRootUrl(): Flow<String>
    suspend fun getRootUrlInstant(): String?
    suspend fun getBaseS3Path(): String?
    suspend fun sendRecordToServer(token: String): SyncResult
    suspend fun sendFeedback(feedbackItem: List<FeedbackItem>)

}
