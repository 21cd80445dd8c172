/*
 * Supplies fixed pieces of UI as composable lambdas stored in one object, so callers pass the same
 * instances into Compose slots. The pieces are an add icon with a label, a bare add icon, an 80 dp
 * spacer for a lazy list, and text labels for deleting tasks. The lambdas keep no state and do not
 * depend on each other or on call order. Lambdas with a RowScope receiver fit Row-based slots such
 * as button content, and the LazyItemScope one fits a lazy list item.
 */
package app.service.serviceparts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Add

/**
 * Holds the stateless composable lambdas shared by the service task detail screen.
 */
object ServiceTasksDetailComposableSingletons {

    /**
     * Icon and label share the RowScope receiver, so in a Row-based slot they sit side by side;
     * the icon's description is a fixed string, while the label comes from resources.
     */
    val taskAddButtonLambda1: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Add, "Task Add")
        Text(stringResource(R.string.servise_task_details_save_changes))
    }

    /**
     * Passing null as the content description gives the icon no spoken description for
     * accessibility services.
     */
    val lambda2: @Composable () -> Unit = {
        Icon(Icons.Outlined.Add, null)
    }

    /**
     * Emitted as a lazy list item, this adds 80 dp of empty space wherever that item is placed in
     * the list.
     */
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }

    /**
     * Every Text here looks up its string resource during composition, so the wording follows the
     * current locale and configuration.
     */
    val lambda4: @Composable () -> Unit = {
        Text(stringResource(R.string.servise_task_details_delete_task))
    }

    val lambda5: @Composable () -> Unit = {
        Text(stringResource(R.string.remove_task_dialog_content))
    }

    val lambda6: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    val lambda7: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.service_task_detail_delete_serviced))
    }

    val lambda8: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    val lambda9: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.service_task_detail_delete_serviced))
    }

    val lambda10: @Composable () -> Unit = {
        Text(stringResource(R.string.servise_task_details_delete_task))
    }

    val lambda11: @Composable () -> Unit = {
        Text(stringResource(R.string.remove_task_dialog_content))
    }

    /**
     * Drawing OK in the theme's error colour sets it apart from the plain Cancel label.
     */
    val lambda12: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok), color = MaterialTheme.colorScheme.error)
    }

    val lambda13: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    val lambda14: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.service_task_detail_delete_serviced))
    }

    val lambda15: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.ok), color = MaterialTheme.colorScheme.error)
    }

    /**
     * Each lambda is a stored val created once with the object, so the same instance is reused on
     * every recomposition rather than rebuilt.
     */
    val lambda16: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }

    val lambda17: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.service_task_detail_delete_serviced))
    }
}
