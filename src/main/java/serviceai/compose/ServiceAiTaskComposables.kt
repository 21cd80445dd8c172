/*
 * Holds three composable lambdas, each built once with composableLambdaInstance and exposed
 * through a getter that returns the stored instance. One takes a LazyItemScope and adds an 80 dp
 * Spacer, and the other two take a RowScope and show the reject and accept strings in Text. Each
 * lambda hands off to a private object's render method. That method skips its group when the
 * change bits and the composer allow it; otherwise it calls its content directly with the composer
 * between optional trace events.
 */
package serviceai.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import ixdavel.andriod.lanteza.R

// Shared composable lambdas of the service AI task screen, each created once.
object ServiceAiTaskComposables {
    /**
     * The key passed here is reused as the trace key in ServiceAiTaskLambda1; the false flag marks
     * the lambda as not tracked.
     */
    private val lambda1: Function3<LazyItemScope, Composer, Int, Unit> =
            composableLambdaInstance(1410385340, false,
            { item: LazyItemScope, composer: Composer, changed: Int ->
        ServiceAiTaskLambda1.render(item, composer, changed)
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    val getLambda1: Function3<LazyItemScope, Composer, Int, Unit>
      get() = lambda1

    /**
     * The RowScope parameter lets this lambda fill a row-based content slot; render never reads
     * the scope.
     */
    private val lambda2: Function3<RowScope, Composer, Int, Unit> =
            composableLambdaInstance(-1919521988, false,
            { textButtonScope: RowScope, composer: Composer, changed: Int ->
        ServiceAiTaskLambda2.render(textButtonScope, composer, changed)
    }) as Function3<RowScope, Composer, Int, Unit>

    val getLambda2: Function3<RowScope, Composer, Int, Unit>
      get() = lambda2

    /**
     * Built like lambda2, differing only in key and content, so the two can be placed in sibling
     * row slots.
     */
    private val lambda3: Function3<RowScope, Composer, Int, Unit> =
            composableLambdaInstance(794700719, false,
            { buttonScope: RowScope, composer: Composer, changed: Int ->
        ServiceAiTaskLambda3.render(buttonScope, composer, changed)
    }) as Function3<RowScope, Composer, Int, Unit>

    val getLambda3: Function3<RowScope, Composer, Int, Unit>
      get() = lambda3

    private object ServiceAiTaskLambda1 {
        /**
         * Skips only when changed and 0x11 equals 16. For example, changed = 16 may skip, while 17
         * or 0 draws the Spacer.
         */
        fun render(item: LazyItemScope, composer: Composer, changed: Int) {
            // Skip when nothing changed and the composer allows it.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(1410385340, changed, -1,
                            "ixdavel.andriod.lanteza.screens.sfTalreVia.welvaLin.ComposableSingletons\$WelvaLinTaskComposeKt.lambda-1.<anonymous> (WelvaLinTaskCompose.kt:118)")
                }
                // The modifier sets only an 80 dp height, so the Spacer gets no explicit width.
                Spacer(androidx.compose.foundation.layout.SizeKt.height(Modifier.Companion,
                        80.dp), composer, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Draws the reject string as Text and otherwise matches ServiceAiTaskLambda3 apart from its
     * key.
     */
    private object ServiceAiTaskLambda2 {
        fun render(it: RowScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-1919521988, changed, -1,
                            "ixdavel.andriod.lanteza.screens.sfTalreVia.welvaLin.ComposableSingletons\$WelvaLinTaskComposeKt.lambda-2.<anonymous> (WelvaLinTaskCompose.kt:129)")
                }
                Text(stringResource(R.string.reject, composer, 6), null as Modifier?, 0L,
                        0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Draws the accept string as Text, with the same skip test and trace pairing as the reject
     * lambda.
     */
    private object ServiceAiTaskLambda3 {
        fun render(it: RowScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(794700719, changed, -1,
                            "ixdavel.andriod.lanteza.screens.sfTalreVia.welvaLin.ComposableSingletons\$WelvaLinTaskComposeKt.lambda-3.<anonymous> (WelvaLinTaskCompose.kt:139)")
                }
                Text(stringResource(R.string.accept, composer, 6), null as Modifier?, 0L,
                        0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
