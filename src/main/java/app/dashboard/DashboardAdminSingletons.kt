/*
 * Holds three reusable composable lambdas for an admin dashboard screen: two identical dismiss
 * icons and the content of a row with a settings icon and a text label. Each field is created once
 * by composableLambdaInstance with a fixed integer key, so every caller shares the same instance.
 * Each body runs the same steps in order. It first tests whether the group may be skipped. It
 * opens a trace section only when tracing is on, emits the UI, and then closes the trace section
 * under the same condition.
 */
package app.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

object DashboardAdminSingletons {
    val firstDismissIcon: Function2<*, *, *> = composableLambdaInstance(-230111049, false,
            { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            // Mask 3 keeps bits 0 and 1. The body is passed over only when the result is 2 and the
            // composer reports skipping, so changed = 2 may skip while changed = 3 always draws.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key given here equals the key given to composableLambdaInstance above, which
                // ties this trace section to this lambda.
                traceEventStart(-230111049, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.ComposableSingletons\$DashboardAdminComposeKt.lambda-1.<anonymous> (DashboardAdminCompose.kt:129)")
            }
            // The Clear icon has the content description "Dismiss" and is tinted with the theme's
            // error colour, read through the current composer.
            Icon(Icons.Outlined.Clear, "Dismiss", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).error, composer, 48, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    })

    /**
     * Same content as firstDismissIcon; only the key differs.
     */
    val secondDismissIcon: Function2<*, *, *> = composableLambdaInstance(-224699488, false,
            { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-224699488, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.ComposableSingletons\$DashboardAdminComposeKt.lambda-2.<anonymous> (DashboardAdminCompose.kt:158)")
            }
            Icon(Icons.Outlined.Clear, "Dismiss", null, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.`$stable`).error, composer, 48, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    })

    /**
     * The receiver is a RowScope, so the settings icon and the label text are placed side by side,
     * with the icon first.
     */
    val configureWidgetsButtonContent: Function3<*, *, *, *> = composableLambdaInstance(1340539880, false,
            { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1340539880, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.ComposableSingletons\$DashboardAdminComposeKt.lambda-3.<anonymous> (DashboardAdminCompose.kt:209)")
            }
            val iconModifier = Modifier.padding(Dp(3f), 0.0f, 2, null)
            Icon(Icons.Outlined.Settings, "Configure Widgets", iconModifier, 0L, composer, 432, 8)
            // The label text is looked up from a string resource inside the current composition.
            Text(stringResource(2131755257, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    })
}
