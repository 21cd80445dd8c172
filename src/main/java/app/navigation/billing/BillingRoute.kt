/*
 * Defines the billing navigation destinations, each carrying the route string used for navigation.
 */
package app.navigation.billing

internal sealed class BillingRoute(
    val route: String
) {
    data object BillingNavRoute : BillingRoute("NAV_BILLING") {
        /**
         * toString returns a short name, not the route.
         */
        override fun toString(): String {
            return "NavRoot"
        }
    }

    data object BillingDetailRoute : BillingRoute("BILLING_DETAIL") {
        override fun toString(): String {
            return "Detail"
        }
    }

}
