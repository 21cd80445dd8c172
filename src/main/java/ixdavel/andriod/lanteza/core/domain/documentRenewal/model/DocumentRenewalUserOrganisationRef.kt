package ixdavel.andriod.lanteza.core.domain.documentRenewal.model

import com.squareup.moshi.Json
import ixdavel.andriod.lanteza.core.data.documentRenewal.model.DocumentRenewalEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity

/**
 * userEntity may be absent, but organisationEntity is always required; progress maps the JSON key
 * "progress" and may be null.
 */
data class DocumentRenewalUserOrganisationRef(
    val entity: DocumentRenewalEntity,
    val userEntity: UserEntity?,
    val organisationEntity: OrganisationEntity,
    @Json(name = "progress")
    val progress: Int?
)
