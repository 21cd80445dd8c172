package app.workorder.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.format.ComposeUtils
import q0.d_2
import u0.t_2

class EditWorkOrderIconContent(private val enabledState: State<Boolean>) {
    @Composable
    fun renderIcon() {
        // The tint follows enabledState, so the colour recomposes with it. A null description
        // leaves the icon unlabelled for accessibility.
        Icon(
            imageVector = t_2.a(d_2.a_2.a), contentDescription = null,
            tint = ComposeUtils.appBarIconColor(enabledState.value)
        )
    }
}
