/*
 * Lists the dashboard KPI kinds; code elsewhere matches on the constant names as exact strings.
 */
package ixdavel.andriod.lanteza.core.data.dashboard.model

enum class KPITYPE {
    TOTAL_COST_OWNERSHIP,
    TOTAL_EXPENSE,
    AVERAGE_EFF,
    VEHICLE_OUT_OF_SERVICE,
    OVERDUE_SERVICE,
    OVERDUE_EXPENSE,
    MISSED_INSPECTION,
    OPEN_WO,
    VEHICLE_DOWNTIME,
    OVERDUE_WO
}
