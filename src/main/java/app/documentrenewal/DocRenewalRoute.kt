/*
 * Sealed set of fixed route strings for document renewal navigation.
 */
package app.documentrenewal

sealed class DocRenewalRoute(
    val route: String
) {
    data object NavRoot: DocRenewalRoute(route = "NAV_DOC_RENEWALS")
    data object Listing: DocRenewalRoute(route = "DOC_RENEWALS_LISTING")


}
