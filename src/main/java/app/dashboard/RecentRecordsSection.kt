/*
 * Renders the recent fill-ups block of a dashboard as one lazy-list item. RecentRecordsSection
 * draws a card and hands the card's body to the nested RecentFillUpsContent, which receives the
 * same five constructor values. The body shows a title and then each recent fill-up followed by a
 * divider. After that it shows either a view-more control or an empty-state message, depending on
 * whether the list has entries. A tap on a row is passed to onFillUpClick, and the view-more
 * control calls onViewMore.
 */
package app.dashboard

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Dp
import coil.ImageLoader
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import ixdavel.andriod.lanteza.core.domain.fillup.model.FillUpListItem
import ixdavel.andriod.lanteza.core.domain.uiModel.DashboardData
import components.SwitchableCard

/**
 * Serves as the content of a LazyItemScope item. Its constructor values are used here only to
 * build the inner content.
 */
internal class RecentRecordsSection(
    private val data: DashboardData,
    private val onViewMore: () -> Unit,
    private val label: String,
    private val onFillUpClick: (FillUpListItem) -> Unit,
    private val imageLoader: ImageLoader,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The mask 0x11 keeps bits 0 and 4. The body is passed over only when bit 4 is set, bit 0
        // is clear and composer.skipping holds. For example, changed = 16 can skip, but 17 always runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-817481907, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.RecentRecordsCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DasboardOperatorCompose.kt:186)")
            }
            // The card follows the system dark-theme flag and has 8 dp of padding and the theme's
            // small shape. Its body is remembered under key 483774682, the same key
            // RecentFillUpsContent passes to traceEventStart.
            SwitchableCard(isSystemInDarkTheme(composer, 0), Modifier.padding(Dp(8f), 0.0f, 2, null),
                    MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.`$stable`).small, null, null, null, null, null, null, null, null,
                    rememberComposableLambda(483774682, true,
                            RecentFillUpsContent(data, onViewMore, label, onFillUpClick, imageLoader),
                            composer, 54), composer, 48, 48,
                    2040)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Builds the card body in a ColumnScope, so the title, the rows and the footer stack
     * vertically.
     */
    private class RecentFillUpsContent(
        private val data: DashboardData,
        private val onViewMore: () -> Unit,
        private val label: String,
        private val onFillUpClick: (FillUpListItem) -> Unit,
        private val imageLoader: ImageLoader,
    ) : Function3<ColumnScope, Composer, Int, Unit> {
        override fun invoke(
            scope: ColumnScope,
            composer: Composer,
            changed: Int,
        ) {
            // Uses the same skip test as the outer invoke.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(483774682, changed, -1,
                            "examplevendor.andriod.lanteza.screens.home.RecentRecordsCompose.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DasboardOperatorCompose.kt:191)")
                }
                // The title text is chosen by a string resource id.
                DashboardOperatorCompose.dashboardTitle(2131756069, composer, 6)
                // The loop sits in its own replace group with a fixed key, apart from the footer
                // groups below.
                composer.startReplaceGroup(1997793878)
                // each recent fill-up is followed by a full-width divider
                data.recentFillUp.forEachIndexed { _, fillUp ->
                    DashboardOperatorCompose.fillUpRecentListItem(fillUp, label, onFillUpClick, imageLoader,
                            composer, 0, 0)
                    // A divider follows every row, including the last one. For three fill-ups this
                    // gives three rows and three dividers before the footer.
                    HorizontalDivider(Modifier.fillMaxWidth(0.0f, 1, null), Dp(1f),
                            MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).outlineVariant, composer, 54, 0)
                }
                composer.endReplaceGroup()
                // Exactly one footer is drawn, each kind in a replace group with its own key, so a
                // change between a non-empty and an empty list swaps the group. With an empty list
                // the loop emits nothing, and only the title and the no-recent message appear.
                if (!data.recentFillUp.isEmpty()) {
                    composer.startReplaceGroup(1997815215)
                    // The view-more control receives onViewMore unchanged; this branch is reached
                    // only when at least one fill-up was listed above.
                    DashboardOperatorCompose.dashboardViewMore(onViewMore, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1997818193)
                    DashboardOperatorCompose.dashboardNoRecent(2131755910, composer, 6)
                    composer.endReplaceGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
