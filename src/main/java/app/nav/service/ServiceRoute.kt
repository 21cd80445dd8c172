/*
 * Fixed route strings for the service-task listings and their navigation root.
 */
package app.nav.service

sealed class ServiceRoute(val route: String){
    data object NavRoot: ServiceRoute("NAV_SERVICE_PART")


    data object Listing: ServiceRoute("SERVICE_TASKS")

    data object ListingParts: ServiceRoute("SERVICE_TASK_PARTS")
}
