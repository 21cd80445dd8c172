/*
 * Chooses between two Material 3 card styles from one flag so callers can switch styling without
 * changing their layout code. Both overloads take two parallel parameter sets: the unprefixed ones
 * style the outlined card and the elevated-prefixed ones style the plain card. Only the set
 * matching the flag reaches the card that is drawn. The overload taking onClick passes it to the
 * clickable card overloads, while the other draws cards with no click handling.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

// Shows an outlined card when enabled (by default in dark theme), otherwise a card with the
// elevated styling; a non-null shape overrides the shape of either variant.
@Composable
public fun SwitchableCard(
    enabled: Boolean = isSystemInDarkTheme(),
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    outlinedShape: Shape = CardDefaults.outlinedShape,
    colors: CardColors = CardDefaults.outlinedCardColors(),
    elevation: CardElevation = CardDefaults.outlinedCardElevation(),
    border: BorderStroke = CardDefaults.outlinedCardBorder(),
    elevatedShape: Shape = CardDefaults.elevatedShape,
    elevatedColors: CardColors = CardDefaults.elevatedCardColors(),
    elevatedElevation: CardElevation = CardDefaults.elevatedCardElevation(),
    elevatedBorder: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit
  ) {
    // Because enabled defaults to isSystemInDarkTheme(), a caller passing no flag gets the
    // outlined card in dark theme and the plain card in light theme.
    if (enabled) {
        // In this branch every elevated-prefixed argument is ignored; for example, shape = null
        // and outlinedShape = RoundedCornerShape(8.dp) give 8dp corners.
        OutlinedCard(
            modifier = modifier,
            shape = shape ?: outlinedShape,
            colors = colors,
            elevation = elevation,
            border = border,
            content = content
        )
    } else {
        // elevatedBorder defaults to null, so this card has no border unless one is passed, unlike
        // the outlined branch, which always gets one.
        Card(
            modifier = modifier,
            shape = shape ?: elevatedShape,
            colors = elevatedColors,
            elevation = elevatedElevation,
            border = elevatedBorder,
            content = content
        )
    }
}

// Clickable variant of the card above.
@Composable
public fun SwitchableCard(
    onClick: () -> Unit,
    enabled: Boolean = isSystemInDarkTheme(),
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    outlinedShape: Shape = CardDefaults.outlinedShape,
    colors: CardColors = CardDefaults.outlinedCardColors(),
    elevation: CardElevation = CardDefaults.outlinedCardElevation(),
    border: BorderStroke = CardDefaults.outlinedCardBorder(),
    elevatedShape: Shape = CardDefaults.elevatedShape,
    elevatedColors: CardColors = CardDefaults.elevatedCardColors(),
    elevatedElevation: CardElevation = CardDefaults.elevatedCardElevation(),
    elevatedBorder: BorderStroke? = null,
    content: @Composable ColumnScope.() -> Unit
  ) {
    // The branch rules and shape fallback match the non-clickable overload exactly.
    if (enabled) {
        // onClick is passed through unchanged, so a tap on the card runs it in either style.
        OutlinedCard(
            onClick = onClick,
            modifier = modifier,
            shape = shape ?: outlinedShape,
            colors = colors,
            elevation = elevation,
            border = border,
            content = content
        )
    } else {
        Card(
            onClick = onClick,
            modifier = modifier,
            shape = shape ?: elevatedShape,
            colors = elevatedColors,
            elevation = elevatedElevation,
            border = elevatedBorder,
            content = content
        )
    }
}
