/*
 * Provides two shared composable lambdas for an operator dashboard: a lazy-list item whose only
 * content is an empty spacer 80 dp tall, and a small text label for a row. Each lambda runs its
 * content only when the skip test fails, and wraps it in trace calls when tracing is active.
 */
package app.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier

object DashboardOperatorSingletons {
    val listBottomSpacer: Function3<*, *, *, *> = composableLambdaInstance(-1531127700, false,
            { scope: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Under mask 0x11 the body is bypassed only for a result of 16 while the composer is
            // skipping; changed = 17 always runs it.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1531127700, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.ComposableSingletons\$DasboardOperatorComposeKt.lambda-1.<anonymous> (DasboardOperatorCompose.kt:212)")
            }
            // The spacer is built as a separate composable lambda and called at once with the
            // current composer and changed = 0, so it is emitted inside this item's group and not
            // kept for later.
            val content: @Composable () -> Unit = { Spacer(Modifier.height(Dp(80f))) }
            (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    })

    val textButtonLabel: Function3<*, *, *, *> = composableLambdaInstance(-1647838411, false,
            { scope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1647838411, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.ComposableSingletons\$DasboardOperatorComposeKt.lambda-2.<anonymous> (DasboardOperatorCompose.kt:259)")
            }
            // The label text comes from a string resource and uses the theme's labelSmall style.
            // It is called the same way as the spacer above.
            val content: @Composable () -> Unit = {
                Text(stringResource(2131756443), style = MaterialTheme.typography.labelSmall)
            }
            (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    })
}
