package app.trip.addedit

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import theme.appBarIconColor
import androidx.compose.material.icons.filled.Done

/**
 * Icon for the edit live trip top bar, tinted according to whether the form is unlocked.
 *
 * @param state holds whether the form is locked.
 */
class EditTripIconContent(
    private val state: State<Boolean>
) {
    @Composable
    fun renderIcon() {
        // The tint gets the negated lock flag, so a locked form passes false to appBarIconColor.
        Icon(
            imageVector = Icons.Filled.Done,
            contentDescription = null,
            tint = appBarIconColor(!state.value)
        )
    }
}
