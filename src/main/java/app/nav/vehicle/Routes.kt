package app.nav.vehicle

/**
 * Argument names of the vehicle screens' routes, as VehicleDetailViewModel reads them from its
 * SavedStateHandle.
 */
object Routes {
    object VehicleId {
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

    object DocumentRoute {
        fun documentJsonKey() = "documentJson"
        fun vehicleIdKey() = "vehicleId"
    }
}
