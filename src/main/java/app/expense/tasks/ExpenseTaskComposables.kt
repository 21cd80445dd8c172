/*
 * Holds six composable lambdas, each built once through composableLambdaInstance when the object
 * is first loaded and handed out by a getter that returns the stored field, so every caller gets
 * the same instance. Four take no scope and show either a tinted Done icon or one string resource
 * in Text. One takes a LazyItemScope and adds a 160 dp Spacer, and one takes a RowScope and shows
 * the done string. Each lambda hands its arguments to the render method of its own private object,
 * which either skips its group or draws its content between optional trace events. The objects
 * keep no mutable state and need no call order.
 */
package app.expense.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.R

// Shared composable lambdas of the expense task detail screen, each created once.
object ExpenseTaskComposables {
    /**
     * The same integer is passed here as the lambda key and later to traceEventStart in
     * ExpenseTaskLambda1. The false argument marks the lambda as not tracked, and the cast narrows
     * the result to the two-argument function type that callers invoke.
     */
    private val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(406032746, false,
            { composer: Composer, changed: Int ->
        ExpenseTaskLambda1.render(composer, changed)
    }) as Function2<Composer, Int, Unit>

    /**
     * Returns the stored instance rather than building a new one, so repeated reads hand Compose
     * the identical lambda.
     */
    val getLambda1: Function2<Composer, Int, Unit>
      get() = lambda1

    private val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(473284099, false,
            { composer: Composer, changed: Int ->
        ExpenseTaskLambda2.render(composer, changed)
    }) as Function2<Composer, Int, Unit>

    val getLambda2: Function2<Composer, Int, Unit>
      get() = lambda2

    private val lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(1804485559, false,
            { composer: Composer, changed: Int ->
        ExpenseTaskLambda3.render(composer, changed)
    }) as Function2<Composer, Int, Unit>

    val getLambda3: Function2<Composer, Int, Unit>
      get() = lambda3

    private val lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(-968333522, false,
            { composer: Composer, changed: Int ->
        ExpenseTaskLambda4.render(composer, changed)
    }) as Function2<Composer, Int, Unit>

    val getLambda4: Function2<Composer, Int, Unit>
      get() = lambda4

    /**
     * This lambda takes a LazyItemScope as its first argument, so it can serve as an item body in
     * a lazy list; render receives the scope but never reads it.
     */
    private val lambda5: Function3<LazyItemScope, Composer, Int, Unit> =
            composableLambdaInstance(1015213735, false,
            { item: LazyItemScope, composer: Composer, changed: Int ->
        ExpenseTaskLambda5.render(item, composer, changed)
    }) as Function3<LazyItemScope, Composer, Int, Unit>

    val getLambda5: Function3<LazyItemScope, Composer, Int, Unit>
      get() = lambda5

    /**
     * Takes a RowScope first, matching row-based content slots; render ignores the scope.
     */
    private val lambda6: Function3<RowScope, Composer, Int, Unit> =
            composableLambdaInstance(1281961349, false,
            { it: RowScope, composer: Composer, changed: Int ->
        ExpenseTaskLambda6.render(it, composer, changed)
    }) as Function3<RowScope, Composer, Int, Unit>

    val getLambda6: Function3<RowScope, Composer, Int, Unit>
      get() = lambda6

    private object ExpenseTaskLambda1 {
        /**
         * Shows an outlined Done icon described by the hcim_check string and tinted with the
         * theme's error color.
         */
        fun render(composer: Composer, changed: Int) {
            // Skip when nothing changed and the composer allows it.
            if ((changed and 0x3) == 2 && composer.skipping) {
                // Reached only when the low two bits of changed equal 2 and the composer reports
                // skipping. For example, changed = 2 gives 2 and 3 = 2, so the group may be
                // skipped, while changed = 0 or 1 falls through and draws.
                composer.skipToGroupEnd()
            } else {
                // Tracing is checked before and after the content, so start and end events are
                // emitted only while a trace is running.
                if (isTraceInProgress()) {
                    traceEventStart(406032746, changed, -1,
                            "ixdavel.andriod.lanteza.screens.expense.expenseTasks.ComposableSingletons\$ExpenseTasksDetailComposeKt.lambda-1.<anonymous> (ExpenseTasksDetailCompose.kt:113)")
                }
                // The content lambda is rebuilt on each call and then invoked at once with the
                // current composer and a changed value of 0.
                val content: @Composable () -> Unit = {
                    Icon(
                            Icons.Outlined.Done,
                            stringResource(R.string.hcim_check),
                            tint = MaterialTheme.colorScheme.error
                    )
                }
                (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Same skip and trace pattern as ExpenseTaskLambda1, but the content is a Text showing the
     * task_session_log string.
     */
    private object ExpenseTaskLambda2 {
        fun render(composer: Composer, changed: Int) {
            if ((changed and 0x3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(473284099, changed, -1,
                            "ixdavel.andriod.lanteza.screens.expense.expenseTasks.ComposableSingletons\$ExpenseTasksDetailComposeKt.lambda-2.<anonymous> (ExpenseTasksDetailCompose.kt:143)")
                }
                val content: @Composable () -> Unit = { Text(stringResource(R.string.task_session_log)) }
                (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Shows the session_results_title string; its trace key is the key given to lambda3.
     */
    private object ExpenseTaskLambda3 {
        fun render(composer: Composer, changed: Int) {
            if ((changed and 0x3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(1804485559, changed, -1,
                            "ixdavel.andriod.lanteza.screens.expense.expenseTasks.ComposableSingletons\$ExpenseTasksDetailComposeKt.lambda-3.<anonymous> (ExpenseTasksDetailCompose.kt:346)")
                }
                val content: @Composable () -> Unit = { Text(stringResource(R.string.session_results_title)) }
                (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Shows the no_transactions string; its trace key equals lambda4's key.
     */
    private object ExpenseTaskLambda4 {
        fun render(composer: Composer, changed: Int) {
            if ((changed and 0x3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-968333522, changed, -1,
                            "ixdavel.andriod.lanteza.screens.expense.expenseTasks.ComposableSingletons\$ExpenseTasksDetailComposeKt.lambda-4.<anonymous> (ExpenseTasksDetailCompose.kt:381)")
                }
                val content: @Composable () -> Unit = { Text(stringResource(R.string.no_transactions)) }
                (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * The skip test masks with 0x11 and compares with 16. For example, changed = 16 gives 16, so
     * the group may be skipped, while 17 gives 17 and 0 gives 0, so both of those draw.
     */
    private object ExpenseTaskLambda5 {
        fun render(item: LazyItemScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(1015213735, changed, -1,
                            "ixdavel.andriod.lanteza.screens.expense.expenseTasks.ComposableSingletons\$ExpenseTasksDetailComposeKt.lambda-5.<anonymous> (ExpenseTasksDetailCompose.kt:426)")
                }
                // Only a height of 160 dp is set through the modifier, so the gap has no explicit
                // width.
                val content: @Composable () -> Unit = { Spacer(Modifier.height(160.dp)) }
                (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Shows the done string in a row slot and uses the same 0x11 skip test as ExpenseTaskLambda5.
     */
    private object ExpenseTaskLambda6 {
        fun render(it: RowScope, composer: Composer, changed: Int) {
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(1281961349, changed, -1,
                            "ixdavel.andriod.lanteza.screens.expense.expenseTasks.ComposableSingletons\$ExpenseTasksDetailComposeKt.lambda-6.<anonymous> (ExpenseTasksDetailCompose.kt:454)")
                }
                val content: @Composable () -> Unit = { Text(stringResource(R.string.done)) }
                (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
