/*
 * Bundles an expense with a vehicle, an organisation and an optional user record, giving
 * toExpenseListItem the fields it reads in one value.
 */
package ixdavel.andriod.lanteza.core.domain.expense.model

import ixdavel.andriod.lanteza.core.data.expense.model.ExpenseEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity

data class ExpenseVehicleOrganisationRef(
    val entity: ExpenseEntity,
    val expenseByInfo:  UserEntity?,
    val vehicleEntity:VehicleEntity,
    val organisationEntity: OrganisationEntity,
)
