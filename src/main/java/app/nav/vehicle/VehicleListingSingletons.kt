/*
 * Holds ten composable lambdas that are each built once. Six of them are row decorations,
 * alternating a chevron icon and a text label from a string resource. Two fill a lazy item with
 * six shimmer placeholders, one is an 80dp spacer, and one renders VehicleListing with sample
 * data. Every lambda uses the same frame: skip when the composer reports no change, otherwise
 * trace, emit and close the trace. The sample lambda is the only one that stores state in the
 * composition. It remembers an ImageLoader and a no-op click handler under separate replace groups
 * so that each survives recomposition. Nine of the lambdas are returned by public getters. The
 * sample lambda has none.
 */
package app.nav.vehicle

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import coil.ImageLoader
import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.math.BigDecimal
import ixdavel.andriod.lanteza.core.common.pagingHelper.ShimmerItem
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.vehicle.model.VehicleEntity
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Keeps every lambda at object level, so each one is allocated once and reused by every
 * composition that reads it.
 */
internal object VehicleListingSingletons {

    /**
     * Draws the outlined ChevronRight icon with the default tint and size. Three lambdas in this
     * object carry this same body.
     */
    private val `_emptyIconLambda`: Function2<Composer, Int, Any?> = composableLambdaInstance(
            -1427694051,
            false
        ) { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 3) == 2 && `$composer`.skipping) {
                // With the 3 mask, a result of 2 while the composer allows skipping means this
                // content can reuse its previous output.
                `$composer`.skipToGroupEnd()
            } else {
                // The tracing check is repeated before the end event, so the start and end stay
                // symmetric whenever tracing is active for the whole body.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1427694051,
                        `$changed`,
                        -1,
                        "ixdavel.andriod.lanteza.screens.vehicle.ComposableSingletons\$VehicleListingKt.lambda-1.<anonymous> (VehicleListing.kt:121)"
                    )
                }
                Icon(
                    Icons.Outlined.ChevronRight,
                    "",
                    null,
                    0L,
                    `$composer`,
                    48,
                    12
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

    /**
     * Emits a single text label from a string resource, using Text's default style. The text
     * lambdas differ only in the resource they load.
     */
    private val `_textTwoLambda`: Function2<Composer, Int, Any?> = composableLambdaInstance(
            2010075331,
            false
        ) { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 3) == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2010075331,
                        `$changed`,
                        -1,
                        "ixdavel.andriod.lanteza.screens.vehicle.ComposableSingletons\$VehicleListingKt.lambda-2.<anonymous> (VehicleListing.kt:128)"
                    )
                }
                Text(
                    stringResource(2131755039, `$composer`, 6),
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
     * Same body as the first icon lambda but under its own group key, so the composer treats the
     * two as separate call sites.
     */
    private val `_iconTwoLambda`: Function2<Composer, Int, Any?> = composableLambdaInstance(
            -207020986,
            false
        ) { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 3) == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -207020986,
                        `$changed`,
                        -1,
                        "ixdavel.andriod.lanteza.screens.vehicle.ComposableSingletons\$VehicleListingKt.lambda-3.<anonymous> (VehicleListing.kt:144)"
                    )
                }
                Icon(
                    Icons.Outlined.ChevronRight,
                    "",
                    null,
                    0L,
                    `$composer`,
                    48,
                    12
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

    /**
     * Another default-styled text label. Only the string resource differs from the other text
     * lambdas.
     */
    private val `_textFourLambda`: Function2<Composer, Int, Any?> = composableLambdaInstance(
            659504492,
            false
        ) { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 3) == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        659504492,
                        `$changed`,
                        -1,
                        "ixdavel.andriod.lanteza.screens.vehicle.ComposableSingletons\$VehicleListingKt.lambda-4.<anonymous> (VehicleListing.kt:151)"
                    )
                }
                Text(
                    stringResource(2131755625, `$composer`, 6),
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
     * Third chevron icon lambda. If the icon is changed, all three must be edited, because each
     * has its own copy.
     */
    private val `_iconFiveLambda`: Function2<Composer, Int, Any?> = composableLambdaInstance(
            809199141,
            false
        ) { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 3) == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        809199141,
                        `$changed`,
                        -1,
                        "ixdavel.andriod.lanteza.screens.vehicle.ComposableSingletons\$VehicleListingKt.lambda-5.<anonymous> (VehicleListing.kt:167)"
                    )
                }
                Icon(
                    Icons.Outlined.ChevronRight,
                    "",
                    null,
                    0L,
                    `$composer`,
                    48,
                    12
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

    /**
     * Last of the text labels. It follows the same default-style rule as the others, with its own
     * string resource.
     */
    private val `_textSixLambda`: Function2<Composer, Int, Any?> = composableLambdaInstance(
            1675724619,
            false
        ) { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 3) == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1675724619,
                        `$changed`,
                        -1,
                        "ixdavel.andriod.lanteza.screens.vehicle.ComposableSingletons\$VehicleListingKt.lambda-6.<anonymous> (VehicleListing.kt:174)"
                    )
                }
                Text(
                    stringResource(2131755960, `$composer`, 6),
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
     * Fills one lazy item with six ShimmerItem placeholders, emitted in order. The LazyItemScope
     * receiver is not used.
     */
    private val `_shimmerItemsLambda`: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(
            946603638,
            false
        ) { `$this$item`: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 17) == 16 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        946603638,
                        `$changed`,
                        -1,
                        "ixdavel.andriod.lanteza.screens.vehicle.ComposableSingletons\$VehicleListingKt.lambda-7.<anonymous> (VehicleListing.kt:191)"
                    )
                }
                // The count is fixed at six, so any loading area that uses this item always shows
                // six rows, however many real rows will follow.
                repeat(6) {
                    ShimmerItem(`$composer`, 0)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

    /**
     * Identical to the first shimmer lambda, but it is a separate instance with its own key.
     * Changing the count in one does not change the other.
     */
    private val `_shimmerItemsTwoLambda`: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(
            -1540200787,
            false
        ) { `$this$item`: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 17) == 16 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1540200787,
                        `$changed`,
                        -1,
                        "ixdavel.andriod.lanteza.screens.vehicle.ComposableSingletons\$VehicleListingKt.lambda-8.<anonymous> (VehicleListing.kt:214)"
                    )
                }
                // Six placeholders again. The two shimmer lambdas only stay in step if both counts
                // are edited together.
                repeat(6) {
                    ShimmerItem(`$composer`, 0)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }

    /**
     * Reserves 80dp at the end of a lazy list. The value matches the spacer in the AI UI
     * singletons but is defined separately.
     */
    private val `_spacerLambda`: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(
            -730519050,
            false
        ) { `$this$item`: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 17) == 16 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -730519050,
                        `$changed`,
                        -1,
                        "ixdavel.andriod.lanteza.screens.vehicle.ComposableSingletons\$VehicleListingKt.lambda-9.<anonymous> (VehicleListing.kt:219)"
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
     * Renders VehicleListing with fixed sample data. No getter exposes this lambda.
     */
    private val `_previewLambda`: Function2<Composer, Int, Any?> = composableLambdaInstance(
            -269853229,
            false
        ) { `$composer`: Composer, `$changed`: Int ->
            if ((`$changed` and 3) == 2 && `$composer`.skipping) {
                `$composer`.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -269853229,
                        `$changed`,
                        -1,
                        "ixdavel.andriod.lanteza.screens.vehicle.ComposableSingletons\$VehicleListingKt.lambda-10.<anonymous> (VehicleListing.kt:338)"
                    )
                }

                // Reads the Android Context from the composition locals; ImageLoader needs it to
                // be built.
                val context = `$composer`.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
                // Each remember is wrapped in its own replace group with a distinct key.
                // Remembered values are looked up by position, so the groups keep the loader and
                // the click handler from being confused.
                `$composer`.startReplaceGroup(-533991576)
                var rememberedLoader = `$composer`.rememberedValue()
                val companion = Composer.Companion
                // Composer.Companion.empty is what rememberedValue returns before anything is
                // stored, so the loader is built only on the first composition at this position
                // and then reused.
                if (rememberedLoader == companion.empty) {
                    rememberedLoader = ImageLoader(context)
                    `$composer`.updateRememberedValue(rememberedLoader)
                }
                val imageLoader = rememberedLoader as ImageLoader
                `$composer`.endReplaceGroup()
                // The sample row sets only makeModelFuel. The entity, a zero BigDecimal and an
                // empty string fill ActiveVehicleInfo.
                val item = VehicleListItem(makeModelFuel = "XUV")
                val entity = VehicleEntity()
                val decimal = BigDecimal.ZERO
                val model = ActiveVehicleInfo(entity, decimal, "")
                `$composer`.startReplaceGroup(-533982603)
                var rememberedClick = `$composer`.rememberedValue()
                // Stores the no-op handler once, so VehicleListing receives the same lambda
                // instance on every recomposition and does not see a changed argument.
                if (rememberedClick == companion.empty) {
                    rememberedClick = { _: VehicleListItem -> }
                    `$composer`.updateRememberedValue(rememberedClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = rememberedClick as (VehicleListItem) -> Unit
                // Closes the click handler's group. It must pair with the startReplaceGroup above
                // before VehicleListing is emitted.
                `$composer`.endReplaceGroup()
                // The third argument is passed as null. The changed flags place
                // ActiveVehicleInfo's stability at shift 3 and OR it with 0x6000. If that
                // stability is 0, the result is 0x6000, which is 24576.
                VehicleListing(
                    item,
                    model,
                    null,
                    imageLoader,
                    onClick,
                    `$composer`,
                    (ActiveVehicleInfo.`$stable` shl 3) or 0x6000,
                    4
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    /**
     * Each public getter returns its stored instance unchanged, so callers always share the same
     * lambda object.
     */
    val emptyIconLambda: Function2<Composer, Int, Any?>
        get() = `_emptyIconLambda`
    val textTwoLambda: Function2<Composer, Int, Any?>
        get() = `_textTwoLambda`
    val iconTwoLambda: Function2<Composer, Int, Any?>
        get() = `_iconTwoLambda`
    val textFourLambda: Function2<Composer, Int, Any?>
        get() = `_textFourLambda`
    val iconFiveLambda: Function2<Composer, Int, Any?>
        get() = `_iconFiveLambda`
    val textSixLambda: Function2<Composer, Int, Any?>
        get() = `_textSixLambda`
    /**
     * Both shimmer getters are exposed separately because they return two distinct instances with
     * separate group keys.
     */
    val shimmerItemsLambda: Function3<LazyItemScope, Composer, Int, Any?>
        get() = `_shimmerItemsLambda`
    val shimmerItemsTwoLambda: Function3<LazyItemScope, Composer, Int, Any?>
        get() = `_shimmerItemsTwoLambda`
    /**
     * Returns this object's own 80dp spacer instance, which is separate from the AI UI spacer even
     * though the body is the same.
     */
    val spacerLambda: Function3<LazyItemScope, Composer, Int, Any?>
        get() = `_spacerLambda`
}
