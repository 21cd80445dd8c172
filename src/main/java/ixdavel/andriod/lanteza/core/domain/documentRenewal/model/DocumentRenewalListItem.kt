package ixdavel.andriod.lanteza.core.domain.documentRenewal.model

import ixdavel.andriod.lanteza.core.domain.user.model.UserListItem

/**
 * All fields default, so an empty item can be built; dueDate holds display text.
 */
data class DocumentRenewalListItem(
    val docRenewalId: String = "",
    val userListItem: UserListItem?= null,
    val documentName: String = "",
    val s3Url : String = "",
    val dueDate : String = "",
    val progress : Int = 0,
)
