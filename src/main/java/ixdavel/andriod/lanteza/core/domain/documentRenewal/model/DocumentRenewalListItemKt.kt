package ixdavel.andriod.lanteza.core.domain.documentRenewal.model

import app.format.DateTimeUtils
import ixdavel.andriod.lanteza.core.domain.user.model.toUserListItem

/**
 * dueOnDate is multiplied by 1000 before formatting, e.g. 1700000000 becomes 1700000000000. Null
 * progress becomes 0, and a missing user leaves userListItem null.
 */
fun DocumentRenewalUserOrganisationRef.toListItem(baseUrl : String) : DocumentRenewalListItem {
    return DocumentRenewalListItem(
        docRenewalId = entity.docRenewalId,
        userListItem = userEntity?.toUserListItem(),
        documentName = entity.documentName,
        s3Url = baseUrl + "/" + entity.s3Url,
        dueDate = DateTimeUtils.formatDateMedium(entity.dueOnDate * 1000),
        progress = progress ?: 0,
    )
}

fun List<DocumentRenewalUserOrganisationRef>.toListItems(baseUrl: String) : List<DocumentRenewalListItem> {
    return this.map { it.toListItem(baseUrl) }
}
