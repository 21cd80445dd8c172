/*
 * The three active-type values that vehicle page queries take as a list.
 */
package ixdavel.andriod.lanteza.core.domain.vehicle

enum class VehicleActiveType {
    ALL,
    ACTIVE_OOS,
    ACTIVE
}
