package app.trip.addedit

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import theme.appBarIconColor
import androidx.compose.material.icons.filled.Delete

/**
 * Second icon for the edit live trip top bar, tinted according to whether the form is unlocked.
 *
 * @param state holds whether the form is locked.
 */
class EditTripAltIconContent(
    private val state: State<Boolean>
) {
    @Composable
    fun renderIcon() {
        // The null content description marks the icon as decorative; the tint gets the negated
        // lock flag, so unlocked passes true.
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = null,
            tint = appBarIconColor(!state.value)
        )
    }
}
