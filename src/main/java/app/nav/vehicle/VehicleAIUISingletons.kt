/*
 * Holds three composable lambdas that are each built once: a column header with a bold title above
 * a full-width progress bar, an 80dp spacer for a lazy list item, and one text label for a
 * button's row content. Every lambda runs the same frame. It skips when the composer reports no
 * change and allows skipping. Otherwise it opens a trace section if tracing is on, emits its UI
 * and closes the trace. The header builds its column layout node by hand, so its node start and
 * end calls must stay paired. The public getters return the private instances, so every caller
 * receives the same lambda object.
 */
package app.nav.vehicle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHash
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier

/**
 * Holds the lambdas as object-level values so they are created once rather than on each
 * recomposition of the screen that uses them.
 */
internal object VehicleAIUISingletons {

    /**
     * Header content with no scope receiver; its number is the group key that
     * composableLambdaInstance and the trace calls share, so all of them must keep the same value.
     */
    private val _headerLambda: Function2<Composer, Int, Any?> = composableLambdaInstance(
            538350381,
            false
        ) { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 3) == 2 && `$composer`.skipping) {
                // Nothing changed and skipping is allowed, so the output from the previous
                // composition is kept as it is and no node is touched.
                `$composer`.skipToGroupEnd()
            } else {
                // Tracing is checked here and again before traceEventEnd, so the start and end
                // events appear only while a trace is being recorded.
                if (isTraceInProgress()) {
                    traceEventStart(
                        538350381,
                        `$changed`,
                        -1,
                        "ixdavel.andriod.lanteza.screens.vehicle.ComposableSingletons\$VehicleAIUIKt.lambda-1.<anonymous> (VehicleAIUI.kt:88)"
                    )
                }

                // emits the layout node that holds the title and the progress bar
                val arrangement = Arrangement.spacedBy(Dp(12f))
                // Together with the 12dp spacedBy arrangement, this centres the title and the bar
                // on the horizontal axis and puts 12dp between them.
                val alignment = Alignment.CenterHorizontally
                val modifier = Modifier.Companion
                val measurePolicy = columnMeasurePolicy(arrangement, alignment, `$composer`, 54)
                // The composite key hash identifies this node's place in the composition tree and
                // is written to the node further down.
                val compositeKeyHash = getCurrentCompositeKeyHash(`$composer`, 0)
                // Captures the composition locals in effect at this point so the node resolves
                // theme and resource values from the same scope.
                val localMap = `$composer`.currentCompositionLocalMap
                // Resolves any composed modifier elements against this composer. Here the modifier
                // is the empty Modifier.Companion.
                val materialized = ComposedModifierKt.materializeModifier(`$composer`, modifier)
                val node = ComposeUiNode.Companion
                val factory = node.Constructor
                // invalidApplier is reached only when the composer's applier is not an Applier,
                // and it reports an error instead of emitting the node.
                if (`$composer`.applier !is Applier<*>) {
                    invalidApplier()
                }
                // On first composition (inserting) a new layout node is created from the factory.
                // On later passes the existing node is reused, so its state and children survive.
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(factory)
                } else {
                    `$composer`.useNode()
                }
                val nodeComposer = `$composer`
                // The measure policy and composition locals are written through Updater, which
                // applies them to the node as it is created or reused.
                Updater<ComposeUiNode>(nodeComposer).set(measurePolicy, node.SetMeasurePolicy)
                Updater<ComposeUiNode>(nodeComposer).set(localMap, node.SetResolvedCompositionLocals)
                val setCompositeKeyHash = node.SetCompositeKeyHash
                // The hash is applied only on insert or when it differs from the remembered copy,
                // which avoids a redundant node write on each recomposition.
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                    nodeComposer.updateRememberedValue(compositeKeyHash)
                    nodeComposer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                // The modifier is set last, after the policy, locals and key hash are in place on
                // the node.
                Updater<ComposeUiNode>(nodeComposer).set(materialized, node.SetModifier)
                val layoutScope = ColumnScopeInstance

                // The title text comes from a string resource and is drawn bold in the theme's
                // titleSmall style.
                val text = stringResource(2131755112, `$composer`, 6)
                val theme = MaterialTheme.INSTANCE
                val themeStable = MaterialTheme.`$stable`
                val style = theme.getTypography(`$composer`, themeStable).titleSmall
                Text(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    FontWeight.Bold,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    `$composer`,
                    196608,
                    0,
                    65502
                )
                // Stretches the bar across the column's width and adds 6dp above and below it.
                // This is in addition to the 12dp gap set by the arrangement.
                val indicatorModifier = modifier.fillMaxWidth().padding(vertical = Dp(6f))
                val trackColor = theme.getColorScheme(`$composer`, themeStable).outline
                // The bar is drawn in the theme's onBackground colour over a track in the outline
                // colour. Both are read from the same color scheme as the title's typography.
                LinearProgressIndicator(
                    indicatorModifier,
                    theme.getColorScheme(`$composer`, themeStable).onBackground,
                    trackColor,
                    0,
                    0.0f,
                    `$composer`,
                    6,
                    24
                )
                // Closes the node opened by startReusableNode. Both title and bar must be emitted
                // before this call so they become the column's children.
                `$composer`.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

    /**
     * Lazy list item content that only reserves 80dp of vertical space. It ignores its
     * LazyItemScope receiver.
     */
    private val _spacerLambda: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(
            2118974843,
            false
        ) { `$this$item`: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 17) == 16 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2118974843,
                        `$changed`,
                        -1,
                        "ixdavel.andriod.lanteza.screens.vehicle.ComposableSingletons\$VehicleAIUIKt.lambda-2.<anonymous> (VehicleAIUI.kt:187)"
                    )
                }

                Spacer(
                    Modifier.Companion.height(Dp(80f)),
                    `$composer`,
                    6
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

    /**
     * Content for a button's RowScope: one text label from a string resource, with every other
     * Text parameter left at its default.
     */
    private val _buttonLambda: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(
            244919333,
            false
        ) { `$this$Button`: RowScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 17) == 16 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        244919333,
                        `$changed`,
                        -1,
                        "ixdavel.andriod.lanteza.screens.vehicle.ComposableSingletons\$VehicleAIUIKt.lambda-3.<anonymous> (VehicleAIUI.kt:203)"
                    )
                }

                Text(
                    stringResource(2131755107, `$composer`, 6),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    `$composer`,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    /**
     * Each getter returns the one stored instance, so repeated reads give the same lambda
     * identity.
     */
    val headerLambda: Function2<Composer, Int, Any?>
        get() = _headerLambda
    val spacerLambda: Function3<LazyItemScope, Composer, Int, Any?>
        get() = _spacerLambda
    val buttonLambda: Function3<RowScope, Composer, Int, Any?>
        get() = _buttonLambda
}
