/*
 * Looks up the FeatureInfo at index and returns whatever transform maps it to; an index outside
 * items fails in List.get.
 */
package app.navigation.billing

import ixdavel.andriod.lanteza.core.domain.billing.model.FeatureInfo

public class AdvancePlanItemAccessor(
    private val transform: Function1<FeatureInfo, Any?>,
    private val items: List<FeatureInfo>
) {
    public fun getItem(index: Int): Any? = transform.invoke(items.get(index))
}
