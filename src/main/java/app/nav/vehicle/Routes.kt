package app.nav.vehicle

/**
 * The vehicle screens' routes (the drawer's Assets item and AppRoutes name them) and the argument
 * names of those routes, as VehicleDetailViewModel and VehicleDocumentViewModel read them from
 * their SavedStateHandle.
 */
object Routes {
    /** The vehicle graph; the drawer's Assets item opens it at the listing. */
    object NavVehicleRoot {
        const val route = "NAV_VEHICLE"
    }

    object NavRoot {
        val instance = NavVehicleRoot
    }

    object VehicleListingRoute {
        const val route = "VEHICLE_LISTING"
    }

    /** An existing vehicle's form (open, edit, deactivate, delete). */
    object VehicleId {
        const val route = "VEHICLE_DETAILS/{vehicleId}"
        fun createRoute(vehicleId: String) = "VEHICLE_DETAILS/$vehicleId"

        object Arg {
            fun key() = "vehicleId"
        }
    }

    object VehicleDetails {
        object Arg {
            fun vehicleKey() = "vehicleKey"
            fun userKey() = "userKey"
        }
    }

    /**
     * One of a vehicle's documents, handed over as URL-encoded JSON. The vehicle id is not in the
     * route: VehicleDocumentViewModel reads it as a number, and vehicle ids are "orgId_time".
     */
    object DocumentRoute {
        const val route = "VEHICLE_DOCUMENT/{documentJson}"
        fun createRoute(documentJson: String) = "VEHICLE_DOCUMENT/$documentJson"
        fun documentJsonKey() = "documentJson"
        fun vehicleIdKey() = "vehicleId"
    }
}
