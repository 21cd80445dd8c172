/*
 * Holds one reusable composable lambda that draws a full-width row: a primary-tinted part icon
 * beside a title and a subtitle, both taken from string resources.
 */
package app.assetbarcode

import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object PartFoundContentSingletons {
    /**
     * Typed as a ColumnScope extension so callers can place it directly in a Column's content
     * slot; as an object val, every caller shares the same lambda instance.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's content description reuses the title string for accessibility.
            Icon(
                painter = painterResource(id = R.drawable.other),
                contentDescription = stringResource(R.string.issue_part),
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // weight(1f) gives this column all row width left over after the 16dp padding, the
            // 24dp icon and the 16dp gap.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title uses medium weight and onSurface to stand out from the subtitle.
                Text(
                    text = stringResource(R.string.issue_part),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
                // The subtitle uses the smaller body style and onSurfaceVariant, so it reads as
                // secondary text.
                Text(
                    text = stringResource(R.string.issue_parts_to_vehicles),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
