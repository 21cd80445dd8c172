package app.inspection.submission

import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Add
import androidx.compose.ui.res.stringResource

// Composable lambdas of the inspection submission screen, created once and shared.
internal object InspectionSubmissionSingletons {

    /**
     * Each lambda is held in an object, so every composition gets the same instance, and a caller
     * taking it as a parameter sees an unchanged argument.
     */
    val checkIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Check,
            contentDescription = "check",
        )
    }

    /**
     * Same description as checkIcon; only the glyph differs.
     */
    val checkIconAlt: @Composable () -> Unit = {
        Icon(
            Icons.Default.CheckCircle,
            contentDescription = "check",
        )
    }

    val iconSlot: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Add,
            contentDescription = "",
        )
    }

    /**
     * Uppercased in code rather than in resources, so translations stay in normal case. Kotlin's
     * uppercase() ignores the device locale.
     */
    val upperCaseTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.submission_complete_title).uppercase(),
            style = MaterialTheme.typography.h6,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }

    val upperCaseTitleAlt: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.submission_complete_pdrs_generated).uppercase(),
            style = MaterialTheme.typography.h6,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }

    val textBody: @Composable () -> Unit = {
        Text(stringResource(R.string.submission_complete_subtitle))
    }

    val styledText: @Composable () -> Unit = {
        Text(
            stringResource(R.string.submission_complete_pdrs_description),
            style = MaterialTheme.typography.body1,
        )
    }

    /**
     * The RowScope receiver matches the content slot of Material buttons, so these lambdas can be
     * passed directly as button content.
     */
    val textButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel), color = MaterialTheme.colors.primary)
    }

    val outlinedButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.previous))
    }

    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.next))
    }

    /**
     * Uppercased in code like the titles, with the same locale-invariant rules.
     */
    val outlinedButtonUpperLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.submission_complete_review_and_share_unify_safety_report).uppercase())
    }

    val outlinedButtonLabelB: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.previous))
    }

    val buttonLabelB: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.next))
    }
}
