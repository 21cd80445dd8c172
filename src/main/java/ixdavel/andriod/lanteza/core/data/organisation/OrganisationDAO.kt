package ixdavel.andriod.lanteza.core.data.organisation

import B6.h_2
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity

interface OrganisationDAO {
    fun getOrganisationFlow() : h_2<OrganisationEntity>

    fun getOrganisation(): OrganisationEntity


    fun insert(organisationEntity: OrganisationEntity)


    fun updateOrgId(orgId: Long)

    /**
     * Use this where no organisation row may exist, since getOrganisation declares a non-null
     * result.
     */
    fun getOrganisationNullable(): OrganisationEntity?
}
