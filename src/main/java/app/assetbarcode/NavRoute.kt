/*
 * Route strings for the barcode graph root and its scanner screen.
 */
package app.assetbarcode

sealed class NavRoute(val route: String) {
    data object NavRoot : NavRoute("NAV_ASSET_BARCODE")
    data object Scanner : NavRoute("ASSET_BARCODE_SCANNER")
}
