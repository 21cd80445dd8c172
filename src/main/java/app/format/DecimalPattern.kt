package app.format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The pattern that typed decimal amounts and odometer readings must match: digits with at most two
 * decimals (e.g. "1250", "1250.", "1250.5"). Remembered, so a field keeps one instance.
 */
@Composable
fun rememberDecimalPattern(): Regex = remember { Regex("^\\d+(\\.\\d{0,2})?$") }
