/*
 * Supplies the fixed icons and text labels of the user license screen as composable lambdas that
 * take no data of their own. Two lambdas draw white icons, one draws a plain label inside a row,
 * two draw underlined labels from one shared string resource, and three draw plain text, each from
 * its own resource. Each lambda is created once as a field of the object, so every caller gets the
 * same instance. Nothing is shared between the lambdas except the composer each call passes in.
 */
package app.ui.assignvehicle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration

/**
 * Composable lambda singletons of the user license screen.
 * Each lambda skips its body when the changed flags mark the arguments as unchanged
 * and the composer allows skipping; otherwise it emits its content between trace events.
 */
internal object UserLicenseSingletons {
    // Icon from the icon set with a fixed tint
    val `lambda-1` = composableLambdaInstance(
        172817372,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            // The mask 3 keeps the two low bits of changed. For example, 6 gives 2 and takes this
            // branch, while 7 gives 3 and runs the body. Skipping also needs composer.skipping to be
            // true.
            composer.skipToGroupEnd()
        } else {
            // The trace event wraps only the emitted content. When tracing is off, neither start
            // nor end is called, and the icon is drawn the same way.
            if (isTraceInProgress()) {
                // The first argument repeats the key given to composableLambdaInstance, 172817372
                // in both places, so the trace event can be matched to this lambda.
                traceEventStart(
                    172817372, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-1.<anonymous> (UserLicenseCompose.kt:132)"
                )
            }
            // The content description is null, so accessibility services get no label for this
            // icon. The tint is white whatever the surrounding colours are.
            Icon(Icons.Filled.Done, null, null, Color.White, composer, 3120, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    // Icon from the icon set with a fixed tint
    val `lambda-2` = composableLambdaInstance(
        1771489477,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1771489477, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-2.<anonymous> (UserLicenseCompose.kt:150)"
                )
            }
            // Matches lambda-1 except for the Delete icon. Each lambda sets its own white tint, so
            // changing one does not change the other.
            Icon(Icons.Filled.Delete, null, null, Color.White, composer, 3120, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    // Button label
    val `lambda-3` = composableLambdaInstance(
        -868314621,
        false
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Reached when changed and 0x11 equals 16 and the composer is skipping. For example,
            // changed 16 gives 16 and skips, while 17 gives 17 and runs the body.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -868314621, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-3.<anonymous> (UserLicenseCompose.kt:222)"
                )
            }
            // Only the text argument carries a value, and the style arguments are passed as null
            // or zero. The string is looked up through the composer on each run of the body, not
            // stored in the lambda.
            Text(
                stringResource(2131755379, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    // Text button label with a text decoration
    val `lambda-4` = composableLambdaInstance(
        -1527626930,
        false
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1527626930, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-4.<anonymous> (UserLicenseCompose.kt:342)"
                )
            }
            // Differs from lambda-3 by passing TextDecoration.Underline. It reads the same string
            // resource as lambda-5, so editing that resource changes both labels.
            Text(
                stringResource(2131755794, composer, 6), null, 0L, 0L, null, null, null, 0L, TextDecoration.Underline, null, 0L, 0, false, 0, 0,
                null, null, composer, 100663296, 0, 130814
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    // Text button label with a text decoration
    val `lambda-5` = composableLambdaInstance(
        -1754847920,
        false
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1754847920, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-5.<anonymous> (UserLicenseCompose.kt:400)"
                )
            }
            // Has the same content as lambda-4 but its own key, -1754847920, so the two stay
            // separate composable lambdas even though they draw the same underlined label.
            Text(
                stringResource(2131755794, composer, 6), null, 0L, 0L, null, null, null, 0L, TextDecoration.Underline, null, 0L, 0, false, 0, 0,
                null, null, composer, 100663296, 0, 130814
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    /**
     * Plain text content with no RowScope receiver, so it uses the mask-3 skip check like the icon
     * lambdas. Its string resource differs from those of lambda-7 and lambda-8.
     */
    val `lambda-6` = composableLambdaInstance(
        574837682,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    574837682, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-6.<anonymous> (UserLicenseCompose.kt:468)"
                )
            }
            Text(
                stringResource(2131755795, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    /**
     * Built the same way as lambda-6 but reads a different string resource, so the two labels can
     * be changed separately.
     */
    val `lambda-7` = composableLambdaInstance(
        -1108106967,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1108106967, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-7.<anonymous> (UserLicenseCompose.kt:485)"
                )
            }
            Text(
                stringResource(2131755793, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
    /**
     * The last plain text lambda, again with its own key and string resource. The label is not
     * underlined, unlike lambda-4 and lambda-5.
     */
    val `lambda-8` = composableLambdaInstance(
        1955567786,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            // Skipping jumps to the end of this lambda's group, so the text drawn before stays in
            // place and the resource is not read again.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1955567786, changed, -1,
                    "com.example.vehicletracker.screens.user.addEditUser.ComposableSingletons\$UserLicenseComposeKt.lambda-8.<anonymous> (UserLicenseCompose.kt:501)"
                )
            }
            Text(
                stringResource(2131755792, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070
            )
            if (isTraceInProgress()) {
                // Closes the event opened by the traceEventStart call above. Both calls run only
                // while tracing is in progress.
                traceEventEnd()
            }
        }
    }
}
