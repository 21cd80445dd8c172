package app.dashboard

import androidx.compose.runtime.MutableState

// Counts one more display of the AI tooltip, at most once per screen instance and up to the limit
internal fun renderTooltipCountAction(
    tooltipCount: MutableState<Int>,
    aiTipShown: MutableState<Boolean>,
) {
    // Stops at 11; each screen instance adds at most one.
    if (tooltipCount.value <= 10 && !aiTipShown.value) {
        tooltipCount.value++
        aiTipShown.value = true
    }
}
