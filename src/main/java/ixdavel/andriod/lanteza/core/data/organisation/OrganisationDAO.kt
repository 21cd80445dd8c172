/*
 * Declares access to the stored organisation record: an observing Flow, direct and nullable reads,
 * insertion, and an org id update.
 */
package ixdavel.andriod.lanteza.core.data.organisation

import kotlinx.coroutines.flow.Flow
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity

interface OrganisationDAO {
    fun getOrganisationFlow() : Flow<OrganisationEntity>

    fun getOrganisation(): OrganisationEntity


    fun insert(organisationEntity: OrganisationEntity)


    fun updateOrgId(orgId: Long)

    fun getOrganisationNullable(): OrganisationEntity?
}
