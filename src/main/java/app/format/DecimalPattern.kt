package app.format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The pattern that typed decimal amounts and odometer readings must match: digits with at most two
 * decimals (e.g. "1250", "1250.", "1250.5"). Remembered, so a field keeps one instance.
 */
@Composable
fun rememberDecimalPattern(): Regex = remember { Regex("^\\d+(\\.\\d{0,2})?$") }

/**
 * The pattern a decimal field lets through while it is typed: [rememberDecimalPattern]'s digits
 * and at most two decimals, or a lone decimal point still waiting for its digits (e.g. "", ".",
 * ".5", "12."); what is stored is checked against [rememberDecimalPattern].
 */
@Composable
fun rememberDecimalInputPattern(): Regex = remember { Regex("^\\d*(\\.\\d{0,2})?$") }

/**
 * The pattern of a typed quantity: digits with at most three decimals (e.g. "12", "12.", "0.125"),
 * as quantities are shown rounded to three decimals.
 */
@Composable
fun rememberDecimalRegex(): Regex = remember { Regex("^\\d+(\\.\\d{0,3})?$") }
