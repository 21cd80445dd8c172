/*
 * Provides reusable composable content for form buttons: text labels for a range dialog's submit
 * and cancel buttons, the content of an add-button row, and a delete icon. Callers pass these as
 * content slots instead of building the labels inline.
 */
package app.inspection.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.R

object FormComposables {
    val rangeDialogSubmitButtonLabel: @Composable () -> Unit = @Composable {
        Text(stringResource(R.string.property_submit_button_label))
    }

    val rangeDialogCancelButtonLabel: @Composable () -> Unit = @Composable {
        Text(stringResource(R.string.property_cancel_button_label))
    }

    /**
     * The RowScope receiver is what makes Modifier.weight available here. The weighted text takes
     * all of the row's free width, which pushes the add icon to the end of the row.
     */
    val addButtonLabel: @Composable RowScope.() -> Unit = @Composable {
        Text(
            stringResource(R.string.km_readings_take_photo),
            modifier = Modifier.weight(1f)
        )
        Icon(Icons.Filled.Add, contentDescription = "Task Add")
        
    }
    val deleteIconLabel: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = "Delete Task",
            tint = MaterialTheme.colors.primary
        )
    }
}
