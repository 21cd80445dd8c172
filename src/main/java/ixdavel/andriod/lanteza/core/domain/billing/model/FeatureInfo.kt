/*
 * Closed set of row kinds for a feature list: a header title, and three feature variants that
 * differ in their description and availability fields.
 */
package ixdavel.andriod.lanteza.core.domain.billing.model

sealed class FeatureInfo {
    data class Header(val title: String): FeatureInfo()
    data class FeatureTypeA(val name: String, val descriptionTitle: String, val description: String?): FeatureInfo()
    data class FeatureTypeB(val name: String, val available: Boolean): FeatureInfo()
    data class FeatureTypeC(val name: String, val description: String, val available: Boolean): FeatureInfo()
}
