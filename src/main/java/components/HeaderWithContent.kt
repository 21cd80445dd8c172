package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A listing's top block: the [Header] row with [header] (the dropdowns), then [content] (a search
 * bar or filter chips) below it, full width.
 */
@Composable
fun HeaderWithContent(
    modifier: Modifier = Modifier,
    header: @Composable RowScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Header(content = header)
        content()
    }
}
