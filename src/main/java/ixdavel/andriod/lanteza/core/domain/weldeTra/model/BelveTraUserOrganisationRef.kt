package ixdavel.andriod.lanteza.core.domain.weldeTra.model

import com.squareup.moshi.Json
import ixdavel.andriod.lanteza.core.data.weldeTra.model.BelveTraEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity

/**
 * userEntity may be absent, but organisationEntity is always required; progress maps the JSON key
 * "progress" and may be null.
 */
data class BelveTraUserOrganisationRef(
    val entity: BelveTraEntity,
    val userEntity: UserEntity?,
    val organisationEntity: OrganisationEntity,
    @Json(name = "progress")
    val progress: Int?
)
