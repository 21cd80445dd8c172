package app.navigation

/**
 * The drawer set the dashboard asks the activity's view model for (RootHome): Default for roles 1 to
 * 3, Technician for role 4. Written from that call.
 */
enum class NavigationType { Default, Technician }
