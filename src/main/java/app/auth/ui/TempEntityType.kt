package app.auth.ui

/**
 * The kind of record a post-sync deep link opens: the notification screens route issues, work
 * orders and trips.
 */
enum class TempEntityType { ISSUE, WORK_ORDER, TRIP }
