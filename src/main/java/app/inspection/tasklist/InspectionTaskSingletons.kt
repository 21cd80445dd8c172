/*
 * Holds composable lambdas for lazy-list spacers, an icon and text labels. Each is created once,
 * when the object is first used, and is handed out by its getter. Because nothing in the object
 * reassigns the fields, callers get the same lambda instance on every call.
 */
package app.inspection.tasklist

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close

// Composable lambdas shared by the inspection task listing screen.
internal object InspectionTaskSingletons {

    /**
     * The LazyItemScope receiver lets this be passed as the content of a lazy list item. It only
     * adds 80 dp of empty vertical space.
     */
    private var spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(80.dp)
        )
    }

    /**
     * Draws the outlined close icon and no text, whatever the name says.
     */
    private var emptyTextLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = ""
        )
    }

    /**
     * The string is looked up by resource ID during composition, so it follows the current locale
     * and configuration.
     */
    private var labelTextLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(2131755697)
        )
    }

    private var labelTextLambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(2131755694)
        )
    }

    /**
     * The RowScope receiver matches a button's content slot. This label alone uses the theme's
     * error color.
     */
    private var outlinedButtonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131755268),
            color = MaterialTheme.colorScheme.error
        )
    }

    private var outlinedButtonLabelLambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131755184)
        )
    }

    private var buttonLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131756133)
        )
    }

    /**
     * Draws the same 80 dp spacer as spacerItemLambda but is a separate instance, so the two
     * getters return different objects.
     */
    private var spacerItemLambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(80.dp)
        )
    }

    /**
     * Each getter returns its stored field unchanged.
     */
    fun getSpacerItemLambda(): @Composable LazyItemScope.() -> Unit {
        return spacerItemLambda
    }

    fun getEmptyTextLambda(): @Composable () -> Unit {
        return emptyTextLambda
    }

    fun getLabelTextLambda(): @Composable () -> Unit {
        return labelTextLambda
    }

    fun getLabelTextLambda2(): @Composable () -> Unit {
        return labelTextLambda2
    }

    fun getOutlinedButtonLabelLambda(): @Composable RowScope.() -> Unit {
        return outlinedButtonLabelLambda
    }

    fun getOutlinedButtonLabelLambda2(): @Composable RowScope.() -> Unit {
        return outlinedButtonLabelLambda2
    }

    fun getButtonLabelLambda(): @Composable RowScope.() -> Unit {
        return buttonLabelLambda
    }

    fun getSpacerItemLambda2(): @Composable LazyItemScope.() -> Unit {
        return spacerItemLambda2
    }
}
