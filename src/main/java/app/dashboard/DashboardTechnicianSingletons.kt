/*
 * Shares one composable lambda for a technician dashboard's lazy list: an item whose only content
 * is an empty spacer 80 dp tall, skipped when the composer allows it and traced when tracing is
 * on.
 */
package app.dashboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier

object DashboardTechnicianSingletons {
    val listBottomSpacer: Function3<*, *, *, *> = composableLambdaInstance(531529670, false,
            { scope: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(531529670, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.ComposableSingletons\$DashboardTechnicianComposeKt.lambda-1.<anonymous> (DashboardTechnicianCompose.kt:113)")
            }
            // This is the same spacer as the operator dashboard's listBottomSpacer, under a
            // different key. Calling the inner lambda with changed = 0 emits it within this item's
            // group.
            val content: @Composable () -> Unit = { Spacer(Modifier.height(Dp(80f))) }
            (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    })
}
