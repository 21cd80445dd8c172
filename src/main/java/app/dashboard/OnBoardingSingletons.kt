package app.dashboard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import lazy.layout.C_2
import ixdavel.andriod.lanteza.core.domain.uiModel.OnBoardingItem

object OnBoardingSingletons {
    val onBoardingPage: Function5<*, *, *, *, *, *> = composableLambdaInstance(1272089264, false,
            { pagerState: C_2, onBoardingItem: OnBoardingItem, page: Int, composer: Composer, changedParam: Int ->
        var changed = changedParam
        // Bits 4 and 5 (0x30) describe onBoardingItem. When the caller leaves them empty, they are
        // filled from composer.R: 32 if R returns true, 16 otherwise.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.changed(onBoardingItem)) 32 else 16
        }
        // The mask 0x411 keeps bits 0, 4 and 10. Skipping needs exactly 1040 (bits 4 and 10 set,
        // bit 0 clear), so an item marked 32 always runs the body.
        if ((changed and 0x411) == 1040 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1272089264, changed, -1,
                        "examplevendor.andriod.lanteza.screens.home.ComposableSingletons\$OnBoardingComposeKt.lambda-1.<anonymous> (OnBoardingCompose.kt:59)")
            }
            val companion = Modifier
            val padding = 8f
            val modifier = fillMaxWidth(companion.padding(Dp(padding), 0.0f, 2, null), 0.0f, 1, null)
            val alignment = Alignment.CenterHorizontally
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, alignment, composer, 48)
            val compositeKeyHash = getCurrentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, modifier)
            val nodeFactory = ComposeUiNode.Companion
            val constructor = nodeFactory.a()
            // emits the layout node that holds the onboarding image and its description
            if (composer.applier !is Applier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // When composer.inserting holds the node is created with x(constructor), otherwise G() is
            // called. Either way this happens before the updater writes to the node.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater.a(composer)
            Updater.b(updater, measurePolicy, nodeFactory.c())
            Updater.b(updater, localMap, nodeFactory.e())
            val setCompositeKeyHash = nodeFactory.b()
            // The key hash is written only when updater.m() holds or the stored hash differs from
            // compositeKeyHash. An unchanged hash is not written again.
            if (updater.m() || updater.f() != compositeKeyHash) {
                updater.I(compositeKeyHash)
                updater.z(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.b(updater, materializedModifier, nodeFactory.d())
            val layoutScope = ColumnScopeInstance
            Image(painterResource(onBoardingItem.imageRes, composer, 0), "onboarding image", null, null, null, 0.0f, null,
                    composer, 48, 124)
            val textModifier = companion.padding(Dp(padding), Dp(4f))
            val description = stringResource(onBoardingItem.descRes, composer, 0)
            val textStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).b()
            Text(description, textModifier, 0L, 0L, null, FontWeight.b.e(), null, 0L, null,
                    TextAlign.h(TextAlign.b.a()), 0L, 0, false, 0, 0, null, textStyle,
                    composer, 196656, 0, 64988)
            // O() closes what r() opened. The image and the text must stay between these two
            // calls.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    })
}
