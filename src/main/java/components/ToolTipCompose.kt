/*
 * Wraps Material3 TooltipBox to show a short string next to an anchor, mostly a small info icon.
 * Each composable remembers a TooltipState and a PopupPositionProvider, builds the anchor, and on
 * a tap launches a coroutine that calls the suspending show() on that state. SyncTooltip picks its
 * message from a SyncStatus, while the others take a string resource. TooltipAttention places its
 * tooltip with its own offset maths and lets the caller pass in the state and react to whether the
 * tip is visible.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package components

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import kotlinx.coroutines.launch
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.sync.model.SyncStatus
import theme.palette.getIconColor

@Composable
fun SyncTooltip(
    modifier: Modifier = Modifier,
    syncStatus: SyncStatus,
    stringResId: Int? = null,
    color: Color = MaterialTheme.colorScheme.surface) {
    val coroutineScope = rememberCoroutineScope()
    // A non-persistent state lets the tooltip dismiss itself after a short timeout instead of
    // waiting for an outside tap.
    val tooltipState = rememberTooltipState(isPersistent = false)
    val tooltipPositionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider()
    // The info icon is shown for every status except OdoValidated and Synced, and it animates in and
    // out when the status changes.
    AnimatedVisibility(syncStatus != SyncStatus.OdoValidated && syncStatus != SyncStatus.Synced) {
        TooltipBox(
            positionProvider = tooltipPositionProvider,
            tooltip = {
                val mModifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 4.dp)
                    .background(color, MaterialTheme.shapes.small)
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                val text = when (syncStatus) {
                    SyncStatus.OdoValidatedNotSynced -> stringResource(R.string.validated_but_not_synced)
                    SyncStatus.OdoNotValidated -> stringResource(R.string.odometer_not_validated)
                    SyncStatus.OdoValidationFailed -> stringResource(R.string.odometer_validation_failed)
                    SyncStatus.SyncFailed, SyncStatus.SyncFailedServerError, SyncStatus.SyncFailedException,
                    SyncStatus.DeleteFailed -> stringResource(R.string.sync_failed)
                    // A duplicate record shows a caller-supplied resource; with a null stringResId
                    // the tooltip text is empty.
                    SyncStatus.SyncFailedDuplicateRecord -> stringResId?.let { stringResource(id = it) } ?: ""
                    // The when is used as an expression without an else branch, so every status
                    // needs a branch; these two are hidden by the AnimatedVisibility above anyway.
                    SyncStatus.OdoValidated, SyncStatus.Synced -> ""
                }
                Text(
                    text = text,
                    modifier = mModifier,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodySmall
                )
            },
            state = tooltipState
        ) {
            // The caller's modifier comes first in the chain, so its size or padding applies
            // before the click handler is added.
            val iconModifier = modifier
                .noRippleClickable {
                    // show() suspends, so it runs in the composition's scope, which is cancelled
                    // when this composable leaves the tree.
                    coroutineScope.launch {
                        tooltipState.show()
                    }
                }
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = "sync issue",
                modifier = iconModifier,
                tint = MaterialTheme.colorScheme.getIconColor()
            )
        }
    }
}


/**
 * Shows a string resource in a plain tooltip positioned by the TooltipDefaults provider;
 * isPersistent decides whether the tip waits for a dismissal instead of timing out.
 */
@Composable
fun Tooltip(
    @StringRes stringResId: Int,
    isPersistent: Boolean = false,
    color: Color = MaterialTheme.colorScheme.surface) {
    val scope = rememberCoroutineScope()
    val state = rememberTooltipState(isPersistent = isPersistent)

    val positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider()

    TooltipBox(
        positionProvider = positionProvider,
        tooltip = {
            val mod = Modifier
                .padding(horizontal = 12.dp)
                .background(color, MaterialTheme.shapes.small)
                .padding(horizontal = 8.dp, vertical = 4.dp)

            Text(
                text = stringResource(id = stringResId),
                modifier = mod,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodySmall
            )
        },
        state = state
    ) {
        IconButton(
            onClick = {
                scope.launch {
                    // show() suspends, so it is launched in the remembered scope rather than
                    // called directly from onClick.
                    state.show()
                }
            },
            modifier = Modifier.wrapContentSize()
        ) {

        }
    }
}


/**
 * Taking the state as a parameter lets the caller show or dismiss the tip itself, and content
 * receives the current visibility so the anchor can change while the tip is up.
 */
@Composable
fun TooltipAttention(
    modifier: Modifier = Modifier,
    @StringRes stringResId: Int,
    state: TooltipState = rememberTooltipState(isPersistent = false),
    focusable: Boolean = true,
    content: @Composable (tipIsShowing: Boolean) -> Unit,
) {
    // Places the tooltip to the left of the anchor, vertically centred on it
    val positionProvider: PopupPositionProvider =
        remember {
            // remember has no keys, so one provider object is kept for the life of this
            // composition.
            object : PopupPositionProvider {
                override fun calculatePosition(
                    anchorBounds: IntRect,
                    windowSize: IntSize,
                    layoutDirection: LayoutDirection,
                    popupContentSize: IntSize
                ): IntOffset {
                    // The popup's right edge meets the anchor's left edge, and integer halves
                    // centre it. With anchor left 300, top 100, height 40 and a popup 120 wide and
                    // 20 high, x = 300 - 120 = 180 and y = 100 + (20 - 10) = 110. windowSize and
                    // layoutDirection are not read, so the result is the same in right-to-left
                    // layouts.
                    return IntOffset(
                        x = anchorBounds.left - popupContentSize.width,
                        y = anchorBounds.top + (anchorBounds.run { height / 2 } - popupContentSize.run { height } / 2),
                    )
                }
            }
        }

    // Colours are fixed to yellow and black here rather than taken from the theme, so the tip
    // looks the same in light and dark schemes.
    TooltipBox(
        positionProvider = positionProvider,
        tooltip = {
            val mod = Modifier
                .background(Color.Yellow, MaterialTheme.shapes.small)
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .wrapContentSize()

            Text(
                text = stringResource(id = stringResId),
                modifier = mod,
                color = Color.Black,
                style = MaterialTheme.typography.bodySmall
            )
        },
        state = state,
        modifier = modifier,
        focusable = focusable,
        content = {
            content(state.isVisible)
        }
    )
}


/**
 * Works like Tooltip, but the anchor is an info icon of iconSize with no ripple, and its null
 * contentDescription keeps it out of accessibility services.
 */
@Composable
fun TooltipMini(
    iconSize: Dp = 24.dp,
    @StringRes stringResId: Int,
    isPersistent: Boolean = false,
    color: Color = MaterialTheme.colorScheme.surface) {
    val scope = rememberCoroutineScope()
    val state = rememberTooltipState(isPersistent = isPersistent)

    val positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider()

    TooltipBox(
        positionProvider = positionProvider,
        tooltip = {
            val mod = Modifier
                .padding(horizontal = 12.dp)
                .background(color, MaterialTheme.shapes.small)
                .padding(horizontal = 8.dp, vertical = 4.dp)

            Text(
                text = stringResource(id = stringResId),
                modifier = mod,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodySmall
            )
        },
        state = state
    ) {
        // size comes before noRippleClickable, so the tappable area matches the icon size.
        val iconModifier = Modifier
            .size(iconSize)
            .noRippleClickable {
                scope.launch {
                    state.show()
                }
            }
        Icon(
            imageVector = Icons.Default.Info,
            contentDescription = null,
            modifier = iconModifier,
            tint = MaterialTheme.colorScheme.getIconColor()
        )
    }
}
