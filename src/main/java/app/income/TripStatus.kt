package app.income

/**
 * State of a trip on the trip screens. value is the trip record's tripStatus: 1 for a trip not
 * yet started (scheduled), 2 while under way, 3 once ended (the record's default).
 */
enum class TripStatus(val value: Int) {
    NEW_TRIP(1),
    STARTED(2),
    ENDED(3)
}
