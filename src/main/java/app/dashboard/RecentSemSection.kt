/*
 * Shows the recent-SEMs section as one card in a lazy list. When invoked, it builds a
 * SwitchableCard whose content is a RecentSemSectionContent that receives all five constructor
 * values unchanged.
 */
package app.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.SwitchableCard
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem
import ixdavel.andriod.lanteza.core.domain.uiModel.DashboardData
import state.rememberSwitchState

/**
 * Implements the composable function type so an instance can be used directly as item content; the
 * LazyItemScope argument is ignored.
 */
class RecentSemSection(val data: DashboardData, val onViewMore: () -> Unit,  val text: String, val onClick: (SEMListItem) -> Unit, val imageLoader: ImageLoader) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override operator fun invoke(content: LazyItemScope) {
        // The switch state from rememberSwitchState goes in first by position, and the content
        // object is rebuilt on each invocation.
        SwitchableCard (
            rememberSwitchState(),
            backgroundColor = MaterialTheme.colorScheme.surface,
            modifier = Modifier.padding(horizontal = 8.dp),
            cardContent = RecentSemSectionContent(data, onViewMore, text, onClick, imageLoader)
        )
    }
}
