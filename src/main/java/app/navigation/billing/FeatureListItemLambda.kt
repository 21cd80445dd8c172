/*
 * Renders one billing feature row per lazy list index, picking the composable for the FeatureInfo
 * variant at that position and giving every variant the same 14 dp horizontal padding.
 */
package app.navigation.billing

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.domain.billing.model.FeatureInfo

internal class FeatureListItemLambda(private val list: List<FeatureInfo>) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        // list[p2] throws if the index is out of range, so the item count given to the lazy list
        // must equal list.size.
        val item = list[p2]
        when (item) {
            is FeatureInfo.Header -> FeatureHeader(
                modifier = Modifier.padding(horizontal = 14.dp),
                featureInfo = item
            )

            is FeatureInfo.FeatureTypeA -> FeatureTypeA(
                modifier = Modifier.padding(horizontal = 14.dp),
                featureInfo = item
            )

            is FeatureInfo.FeatureTypeB -> FeatureTypeB(
                modifier = Modifier.padding(horizontal = 14.dp),
                featureInfo = item
            )

            is FeatureInfo.FeatureTypeC -> FeatureTypeC(
                modifier = Modifier.padding(horizontal = 14.dp),
                featureInfo = item
            )

        }
    }
}
