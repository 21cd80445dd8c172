/*
 * Renders one row of the advanced-plan feature list by choosing a composable from the runtime type
 * of the item at index, with the same 14dp horizontal padding for every kind.
 */
package app.navigation.billing

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.domain.billing.model.FeatureInfo

public class AdvancePlanItemContent(private val items: List<FeatureInfo>) {
    @Composable
    public fun renderItem(lazyItem: LazyItemScope, index: Int): Unit {
        val item = items.get(index)
        // The when is used as a statement, so an item matching none of the four branches draws
        // nothing; the index must lie within items, or get fails.
        when (item) {
            is FeatureInfo.Header -> FeatureHeader(modifier = Modifier.padding(horizontal = 14.dp), featureInfo = item)
            is FeatureInfo.FeatureTypeA -> FeatureTypeA(modifier = Modifier.padding(horizontal = 14.dp), featureInfo = item)
            is FeatureInfo.FeatureTypeB -> FeatureTypeB(modifier = Modifier.padding(horizontal = 14.dp), featureInfo = item)
            is FeatureInfo.FeatureTypeC -> FeatureTypeC(modifier = Modifier.padding(horizontal = 14.dp), featureInfo = item)
        }
    }
}
