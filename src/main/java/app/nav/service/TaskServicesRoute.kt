/*
 * Fixed route strings for the task-services listing and its navigation root.
 */
package app.nav.service

sealed class TaskServicesRoute (val route:String) {

    data object Listing: TaskServicesRoute(route = "TASK_SERVICES")

    data object NavRoot:TaskServicesRoute(route = "NAV_SERVICE_TASK")
}
