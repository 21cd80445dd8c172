package access

/**
 * Whether the screen on show lets its record be changed, as the vehicle form tells the activity's
 * view model (DashboardViewModel.setAccessMode). Written from that call.
 */
enum class AccessMode { Editable, ReadOnly }
