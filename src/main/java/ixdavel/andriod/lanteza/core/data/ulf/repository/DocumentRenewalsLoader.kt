package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.documentRenewal.model.DocumentRenewalEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * Sends the repository's own token and returns the fetchDocumentRenewals result without any
 * mapping.
 */
suspend fun DateULFRepositoryImpl.loadDocumentRenewals(): ApiResult<ULFResponse<DocumentRenewalEntity>> {
    return commonULFRepository.fetchDocumentRenewals(token)
}
