/*
 * Lists three trip database actions: start, end and save.
 */
package ixdavel.andriod.lanteza.core.data.trip

enum class TripDBAction {
    START_TRIP,
    END_TRIP,
    SAVE_TRIP
}
