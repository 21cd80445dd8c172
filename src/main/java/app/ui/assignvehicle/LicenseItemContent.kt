/*
 * Holds one user and a click callback, and draws that user's license info as a padded, white,
 * primary-bordered card; the callback goes unchanged to UserLicenseItem, so the caller handles
 * taps.
 */
package app.ui.assignvehicle

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.SwitchableCard
import components.SwitchableCardDefaults
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * Renders the user's license within the user documents list.
 * Wraps [userLicenseItem] in a [SwitchableCard] with consistent styling.
 */
class LicenseItemContent(private val item: UserItem, private val onClick: () -> Unit) {
    /**
     * Extension on LazyItemScope, so it can only be called with a lazy list item scope as
     * receiver, such as inside an items block.
     */
    @Composable
    fun LazyItemScope.renderLicenseItem() {
        SwitchableCard(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            colors = SwitchableCardDefaults.whiteCardColors(),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary)
        ) { UserLicenseItem(item.licenseInfo, onClick) }
    }
}
