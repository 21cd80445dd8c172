/*
 * Draws the advanced-plan header card: a top row whose close button calls onClick, then a row with
 * the paid-feature image on the left and a right-aligned column holding the plan name, title and
 * subtitle. The card is painted with the theme surface color in the medium shape, and title and
 * subtitle are fixed when the object is built.
 */
package app.navigation.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ixdavel.andriod.lanteza.R

public class AdvancePlanHeaderContent(
    private val onClick: () -> Unit,
    private val title: String,
    private val subtitle: String
) {
    @Composable
    public fun renderHeader(stickyHeader: LazyItemScope): Unit {
        Column(
            modifier = Modifier.background(color = MaterialTheme.colorScheme.surface, shape = MaterialTheme.shapes.medium),
            horizontalAlignment = Alignment.Start
        ) {
            // The weighted Spacer takes all free width in the row, which pushes the close button
            // to the right end.
            Row(modifier = Modifier) {
                androidx.compose.foundation.layout.Spacer(modifier = Modifier.weight(1.0f))
                IconButton(
                    onClick = onClick
                ) {
                    // A null contentDescription leaves the close icon without a spoken label for
                    // accessibility services.
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }

            // The 14dp horizontal padding is the same padding AdvancePlanItemContent gives each
            // feature item, so the header text and the item rows share the same side insets.
            Row(
                modifier = Modifier.padding(horizontal = 14.dp),
                verticalAlignment = Alignment.Top
            ) {
                Image(painter = painterResource(R.drawable.ic_paid_feature), contentDescription = "icon")
                // As in the top row, this weighted Spacer fills the gap, so the text column sits
                // against the right edge and the image stays at the left.
                Spacer(modifier = Modifier.weight(1.0f))

                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = stringResource(R.string.compose_advanced_plan),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = title,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Text(
                        text = subtitle,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
