/*
 * Draws one work-order log entry as a disabled white card whose layout depends on the entry's log
 * type. The header is always drawn. NORMAL and PAUSE entries also get a full-width
 * surface-coloured header background and the message text below it. Only NORMAL entries with at
 * least one linked issue add a horizontal row of chips, one per linked issue string. Every other
 * log type shows just the padded header.
 */
package app.workorder.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import ixdavel.andriod.lanteza.core.data.workOrder.model.WO_LOG_TYPE
import ixdavel.andriod.lanteza.core.domain.workOrder.model.WorkOrderLogItem
import components.SwitchableCard
import components.SwitchableCardDefaults

/**
 * Holds a single log item and keeps no other state, so each entry in a list needs its own
 * instance.
 */
class LogItemContent(
    private val logItem: WorkOrderLogItem
) {
    @Composable
    fun composeLogItem() {
        SwitchableCard(
            enabled = false,
            colors = SwitchableCardDefaults.whiteCardColors()
        ) {
            // The same NORMAL/PAUSE test appears three times in this method; changing which types
            // show a message means updating the header modifier and the message condition
            // together.
            WOLogHeader(
                if (logItem.logType == WO_LOG_TYPE.NORMAL || logItem.logType == WO_LOG_TYPE.PAUSE)
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                else
                    Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                item = logItem
            )
            if (logItem.logType == WO_LOG_TYPE.NORMAL || logItem.logType == WO_LOG_TYPE.PAUSE)
                Text(
                    text = logItem.message,
                    modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.bodySmall
                )
            // A PAUSE entry never shows chips even when it has linked issues, because this check
            // is stricter than the message check above.
            if (logItem.logType == WO_LOG_TYPE.NORMAL && logItem.linkedIssues
                    .isNotEmpty()
            ) {
                LazyRow(
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    val linked = logItem.linkedIssues
                    // One chip per string, in list order; a long issue label is cut with an
                    // ellipsis instead of wrapping.
                    items(linked.size) { index ->
                        Text(
                            text = linked[index],
                            modifier = Modifier
                                .background(
                                    color = MaterialTheme.colorScheme.primaryContainer,
                                    shape = MaterialTheme.shapes.large
                                )
                                .padding(horizontal = 6.dp, vertical = 4.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
        }
    }
}
