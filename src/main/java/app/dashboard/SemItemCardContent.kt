/*
 * Fills a card for a single SEM with the not-started title and one SemIncompleteListItem row. The
 * item, text, onClick and imageLoader are passed through unchanged, so clicking the row calls
 * onClick with this item.
 */
package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import cardScope.SwitchableCardScope
import ixdavel.andriod.lanteza.R
import coil.ImageLoader
import ixdavel.andriod.lanteza.core.domain.sem.model.SEMListItem

class SemItemCardContent(val item: SEMListItem, val text: String, val onClick: (SEMListItem) -> Unit, val imageLoader: ImageLoader) : @Composable (SwitchableCardScope) -> Unit {
    @Composable
    override operator fun invoke(contentScope: SwitchableCardScope) {
        DashboardTitle(id = R.string.not_started)
        SemIncompleteListItem(item = item, text = text, onClick = onClick, imageLoader = imageLoader)
    }
}
