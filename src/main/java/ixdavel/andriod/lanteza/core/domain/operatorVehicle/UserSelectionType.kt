/*
 * Lists the three user selections that UserSelectionPagingSource maps to different page queries.
 */
package ixdavel.andriod.lanteza.core.domain.operatorVehicle

enum class UserSelectionType
{
    ONLY_ASSIGNED_OPS,
    ASSIGNED_WITH_TECHNICIAN,
    USERS_WITH_ROLE
}
