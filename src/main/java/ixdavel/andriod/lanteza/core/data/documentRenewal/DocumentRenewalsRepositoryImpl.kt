package ixdavel.andriod.lanteza.core.data.documentRenewal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ixdavel.andriod.lanteza.core.common.pagingHelper.DocumentRenewalSortFilter
import ixdavel.andriod.lanteza.core.domain.documentRenewal.DocumentRenewalsRepository
import ixdavel.andriod.lanteza.core.domain.documentRenewal.model.DocumentRenewalListItem
import ixdavel.andriod.lanteza.core.domain.documentRenewal.model.DocumentRenewalUserOrganisationRef
import ixdavel.andriod.lanteza.core.domain.documentRenewal.model.toListItems
import ixdavel.andriod.lanteza.core.domain.notification.NotificationSettingsRepository
import ixdavel.andriod.lanteza.core.domain.organisation.usecase.GetRootImageURLUseCase
import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem
import ixdavel.andriod.lanteza.core.domain.user.usecase.GetUserUseCase

class DocumentRenewalsRepositoryImpl(
    private val getUserUseCase: GetUserUseCase,
    private val getRootImageURLUseCase: GetRootImageURLUseCase,
    private val documentRenewalsDAO: DocumentRenewalsDAO,
    private val notificationSettingsRepository: NotificationSettingsRepository
) : DocumentRenewalsRepository {

    /**
     * Returns an empty list when no user is available.
     */
    override suspend fun getOverdueDocumentsRenewal(): List<DocumentRenewalUserOrganisationRef> =
        withContext(Dispatchers.IO) {
            val user = getUserUseCase.invoke()
            val email = user?.email ?: ""
            if (user == null) return@withContext listOf()
            // Users with role 1 or 2 also see driver-visible documents
            val includeDriverVisible = if (user.roleId == 1 || user.roleId == 2) {
                1
            } else {
                0
            }
            
            // If this notification type is enabled for the user, overdue documents for every email
            // are returned. Otherwise only rows whose userEmail matches the user's own email are
            // returned.
            val isDocumentsRenewalEnabled = notificationSettingsRepository.isUserEnabledForNotificationType(
                user.userId, 1
            )

            if (isDocumentsRenewalEnabled) {
                documentRenewalsDAO.getAllOverdueDocumentRenewals(includeDriverVisible)
            } else {
                documentRenewalsDAO.getOverdueDocumentRenewals(includeDriverVisible, email)
            }
        }

    override suspend fun getPageDocumentRenewal(
        limit: Int,
        offset: Int,
        sortFilter: DocumentRenewalSortFilter,
        searchQuery: String
    ): List<DocumentRenewalListItem> = withContext(Dispatchers.IO) {
        // With no current user, an empty page is returned and no query runs.
        val user = getUserUseCase.invoke() ?: return@withContext emptyList()
        // Same role rule as getOverdueDocumentsRenewal: roles 1 and 2 map to 1, every other role
        // maps to 0.
        val includeDriverVisible = if (user.roleId == 1 || user.roleId == 2) {
            1
        } else {
            0
        }

        // isByProgress is passed as 1 or 0 because the query tests :byProgress = 1. isDesc only
        // chooses between the two DAO queries.
        val queryResult =
            if (sortFilter.isDesc) {
                documentRenewalsDAO.getDocumentRenewalListItemsDesc(
                    limit,
                    offset,
                    if (sortFilter.isByProgress) 1 else 0,
                    searchQuery,
                    includeDriverVisible
                )
            } else {
                documentRenewalsDAO.getDocumentRenewalListItemsAsc(
                    limit,
                    offset,
                    if (sortFilter.isByProgress) 1 else 0,
                    searchQuery,
                    includeDriverVisible
                )
            }

        // The base URL is read once per page and passed to toListItems for building image paths.
        val baseUrl = getRootImageURLUseCase.getBaseUrlInstant()

        return@withContext queryResult.toListItems(baseUrl = baseUrl ?: "")
    }

    /**
     * Overload that lists one chosen user's documents. The logged-in user only decides the
     * driver-visible flag, while userListItem.userId decides whose rows are returned.
     */
    override suspend fun getPageDocumentRenewal(
        limit: Int,
        offset: Int,
        sortFilter: DocumentRenewalSortFilter,
        userListItem: UserListItem,
        searchQuery: String
    ): List<DocumentRenewalListItem> = withContext(Dispatchers.IO) {
        val user = getUserUseCase.invoke() ?: return@withContext emptyList()
        val includeDriverVisible = if (user.roleId == 1 || user.roleId == 2) {
            1
        } else {
            0
        }

        val queryResult =
            if (sortFilter.isDesc) {
                documentRenewalsDAO.getDocumentRenewalListForUserDesc(
                    userListItem.userId,
                    limit,
                    offset,
                    if (sortFilter.isByProgress) 1 else 0,
                    searchQuery,
                    includeDriverVisible
                )
            } else {
                documentRenewalsDAO.getDocumentRenewalListForUserAsc(
                    userListItem.userId,
                    limit,
                    offset,
                    if (sortFilter.isByProgress) 1 else 0,
                    searchQuery,
                    includeDriverVisible
                )
            }

        val baseUrl = getRootImageURLUseCase.getBaseUrlInstant()

        return@withContext queryResult.toListItems(baseUrl = baseUrl ?: "")
    }

}
