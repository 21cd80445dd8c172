/*
 * Route strings for the operator settings screen and its nested graph.
 */
package screens.settings

sealed class OperatorRoute(val route: String) {
    data object OperatorSetting : OperatorRoute("OPERATOR_SETTING")
    data object NavRoot : OperatorRoute("NAV_OPERATOR_SETTING")
}
