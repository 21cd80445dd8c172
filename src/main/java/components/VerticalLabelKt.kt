/*
 * Lays out a bold one-line label above a row holding a one-line value and optional trailing
 * content. The value's modifier is built step by step, weight first and click handling second,
 * before the value Text uses it. The trailing content runs inside the same Row scope.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * Shows the label resource [labelId] above a single-line value. The value is [text],
 * or [fallbackText] when [text] is null or empty; it is clickable without ripple when
 * [onClick] is given and is followed by [extraContent].
 */
@Composable
fun VerticalLabel(
    modifier: Modifier = Modifier,
    labelId: Int,
    text: String?,
    weighted: Boolean = true,
    textColor: Color = Color.Unspecified,
    textDecoration: TextDecoration = TextDecoration.None,
    onClick: (() -> Unit)? = null,
    fallbackText: String = "-",
    extraContent: (@Composable RowScope.() -> Unit)? = null
) {
    // spacedBy puts 4.dp between the label and the value row, and both are centered horizontally
    // in the column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With maxLines = 1, a label that needs more than one line is cut to its first line.
        Text(
            text = stringResource(id = labelId),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            style = MaterialTheme.typography.body1,
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight is only callable inside RowScope, so the modifier is built here. With
            // weighted true the value fills the leftover width and pushes extraContent to the
            // row's end; otherwise it takes only its own width.
            var textModifier =
                if (weighted) {
                    Modifier.weight(1f)
                } else {
                    Modifier
                }
            if (onClick != null) {
                // Click handling without a ripple indication
                textModifier = textModifier.composed {
                    // composed supplies a composition context, so remember keeps one
                    // MutableInteractionSource per call site across recompositions. indication =
                    // null drops any press feedback.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick() },
                    )
                }
            }
            // Null and "" both fall back: text "" with the default fallback shows "-", while " "
            // is not empty and shows as a blank.
            Text(
                text = if (!text.isNullOrEmpty()) text else fallbackText,
                modifier = textModifier,
                color = textColor,
                maxLines = 1,
                textDecoration = textDecoration,
            )
            // Invoked with the Row as receiver, so extraContent can use row modifiers such as
            // weight; when it is null nothing follows the value.
            extraContent?.invoke(this)
        }
    }
}
