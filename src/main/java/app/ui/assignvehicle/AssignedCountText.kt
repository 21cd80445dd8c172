/*
 * Shows how many users are assigned as a plural string, or the all-option text when the list is
 * empty, underlined while item's user is active.
 */
package app.ui.assignvehicle

import ixdavel.andriod.lanteza.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

@Composable
fun AssignedCountText(
    list: List<UserItem>,
    item: UserItem
) {
    // An empty list is shown with the all-option string instead of a count of zero.
    if(list.isEmpty())
        Text(
            text = stringResource(id = R.string.option_all),
            textDecoration = if (item.userActive) TextDecoration.Underline else null)
    else
        Text(
            text = pluralStringResource(id = R.plurals.assign_vehicle_for_users, count = list.size, list.size),
            textDecoration = if (item.userActive) TextDecoration.Underline else null)
}
