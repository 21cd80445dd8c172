package app.ui.assignvehicle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * Renders the label text inside the user image button;
 * the label depends on whether the user already has an image.
 */
class ButtonLabelContent(private val item: UserItem) {
    @Composable
    fun RowScope.renderButtonLabel() {
        // Null and empty both count as having no image, so either shows the add label.
        if (item.userImg.isNullOrEmpty())
            Text(stringResource(R.string.add_user_text))
        else
            Text(stringResource(R.string.change_user_text))
    }
}
