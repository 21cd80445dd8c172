package ixdavel.andriod.lanteza.core.data.ulf.repository

import ixdavel.andriod.lanteza.core.data.documentRenewal.model.DocumentRenewalEntity
import ixdavel.andriod.lanteza.core.data.network.networkHandler.ApiResult
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse

/**
 * token is read at each call, so the next load uses whatever token is current.
 */
internal suspend fun TimeULFRepositoryImpl.loadDocumentRenewals():
        ApiResult<ULFResponse<DocumentRenewalEntity>> {
    return commonULFRepository.fetchDocumentRenewals(token)

}
