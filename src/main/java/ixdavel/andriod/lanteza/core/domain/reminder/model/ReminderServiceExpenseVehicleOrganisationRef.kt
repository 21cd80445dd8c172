/*
 * Room query result that embeds a reminder row with its vehicle, the vehicle's max-odometer row
 * and its organisation as flat columns, and loads the linked service task, expense task and
 * technician through @Relation key lookups.
 */
package ixdavel.andriod.lanteza.core.domain.reminder.model

import androidx.room.Embedded
import androidx.room.Relation
import com.squareup.moshi.Json
import ixdavel.andriod.lanteza.core.data.expense.expenseTask.model.ExpenseTaskEntity
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.data.reminder.model.ReminderEntity
import ixdavel.andriod.lanteza.core.data.service.serviceTask.model.ServiceTaskEntity
import ixdavel.andriod.lanteza.core.data.user.model.UserEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleMaxOdoEntity

data class ReminderServiceExpenseVehicleOrganisationRef(
    @Embedded val entity: ReminderEntity,
    @Relation(
        parentColumn = "serviceTaskId",
        entityColumn = "taskId"
    )
    val serviceTask: ServiceTaskEntity?,
    @Json(name = "progress") val progress: Int?,
    @Relation(
        parentColumn = "serviceExpenseId",
        entityColumn = "taskId"
    )
    val expenseTask: ExpenseTaskEntity?,
    @Relation(
        parentColumn = "assignedTechnician",
        entityColumn = "userId"
    )
    val technicianInfo: UserEntity?,
    @Embedded val vehicleEntity: VehicleEntity,
    @Embedded val vehicleMaxOdo: VehicleMaxOdoEntity,
    @Embedded val organisationEntity: OrganisationEntity
)
