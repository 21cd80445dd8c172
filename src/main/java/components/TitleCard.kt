/*
 * Draws a full-width card that uses SwitchableCardDefaults.whiteCardColors and a 1.dp border in
 * the primary color. It shows a bold title read from a string resource, then places the caller's
 * content below it in a top-start column. The caller supplies only the title id and the content,
 * while padding and alignment are fixed here.
 */
package components

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun TitleCardComponent(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    cardContent: @Composable ColumnScope.() -> Unit
) {
    SwitchableCard(
        modifier = modifier.fillMaxWidth(),
        colors = SwitchableCardDefaults.whiteCardColors(),
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.primary
        ),
        content = {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .padding(top = 6.dp),
                text = stringResource(title),
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold,
            )
            Box(
                modifier = Modifier.padding(top = 6.dp, bottom = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Unlike the title, this column gets no 12.dp horizontal padding here; the
                // surrounding Box adds only 6.dp above and 8.dp below.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // cardContent runs with this Column's ColumnScope as its receiver, so it can
                    // use the column's weight and align modifiers.
                    cardContent()
                }
            }
        },
    )
}
