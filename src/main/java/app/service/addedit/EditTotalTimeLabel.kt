/*
 * Shows a small edit icon in a row and, once it is tapped, a dialog for changing a service's total
 * time. Whether the dialog is visible is a saved Boolean state, changed through the three private
 * MutableState extensions below. The icon sets it, and the dialog's dismiss clears it. A confirmed
 * time is sent back as a copy of the service item with the new totalTime.
 */
package app.service.addedit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import components.noRippleClickable
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem

class EditTotalTimeLabel(
  private val serviceItem: ServiceItem,
  private val onTotalTimeChange: (ServiceItem) -> Unit,
) {
  @Composable
  fun RowScope.renderTotalTimeLabel() {
    // rememberSaveable keeps the dialog's open or closed state across activity recreation, and it
    // starts closed.
    val visibleState = rememberSaveable { mutableStateOf(value = false) }

    // Shrinks the icon to 80% with 4dp side padding. A tap opens the dialog without a ripple.
    val modifier =
      Modifier
        .scale(0.8f)
        .padding(horizontal = 4.dp)
        .noRippleClickable { visibleState.setVisible(true) }

    Icon(
      imageVector = Icons.Default.Edit,
      contentDescription = "Edit total time",
      modifier = modifier
    )

    EditTotalServiceTimeDialog(
      visibleState.isVisible(),
      serviceItem.totalTime,
      onPositiveClick = { totalTime ->
        onTotalTimeChange(serviceItem.copy(totalTime = totalTime))
      },
      onDismiss = { visibleState.hideVisible() },
    )
  }
}

/**
 * Extension to check if the dialog is visible
 */
private fun MutableState<Boolean>.isVisible(): Boolean = value

/**
 * Extension to set the visibility state
 */
private fun MutableState<Boolean>.setVisible(visible: Boolean) {
  value = visible
}

/**
 * Extension to hide the dialog
 */
private fun MutableState<Boolean>.hideVisible() {
  setVisible(false)
}
