/*
 * Sealed set of two card feature variants holding Int values; variant B adds a tooltip Int to its
 * name.
 */
package ixdavel.andriod.lanteza.core.domain.billing.model

sealed class SmallCardFeature {
    data class SmallCardFeatureA(val name: Int) : SmallCardFeature()
    data class SmallCardFeatureB(
        val name: Int,
        val tooltip: Int,
    ) : SmallCardFeature()
}
