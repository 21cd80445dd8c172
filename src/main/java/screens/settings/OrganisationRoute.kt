/*
 * Route strings for the organisation settings screen and its nested graph.
 */
package screens.settings

sealed class OrganisationRoute(val route: String) {
    data object OrganisationSetting : OrganisationRoute("ORGANISATION_SETTING")
    data object NavRoot : OrganisationRoute("NAV_ORGANISATION_SETTING")
}
