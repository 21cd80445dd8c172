package app.inspection.schedule

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import theme.palette.AppColors

// Shared composable lambdas for the inspection schedule add/edit screen.
object InspectionScheduleComposables {

    /**
     * The RowScope receiver makes Modifier.weight available. The text takes all leftover width, so
     * the add icon always sits at the row's end.
     */
    val taskAddButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131755053),
            modifier = Modifier.weight(1f),
        )
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "Task Add",
        )
    }

    /**
     * The tint is read from MaterialTheme at composition time, so the icon follows whatever color
     * scheme the caller's theme supplies.
     */
    val editDueOnLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Edit,
            contentDescription = "Edit due on",
            tint = AppColors.getIconColor(MaterialTheme.colorScheme),
        )
    }

    /**
     * Declaring the RowScope receiver lets this lambda be passed where a row-scoped slot, such as
     * a button's content, is expected.
     */
    val buttonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131755199))
    }

    val checkLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "check",
        )
    }

    val textLambda4: @Composable () -> Unit = {
        Text(text = stringResource(2131756079))
    }

    val textLambda5: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "check",
        )
    }

    val textLambda6: @Composable () -> Unit = {
        Text(text = stringResource(2131755944))
    }

    val textLambda7: @Composable () -> Unit = {
        Text(text = stringResource(2131756093))
    }

    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131755040))
    }

    val textLambda9: @Composable () -> Unit = {
        Text(text = stringResource(2131755669))
    }
}
