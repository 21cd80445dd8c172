package components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** A label over its value, one cell of a listing card's row (written from its caller). */
@Composable
fun LabelValueText(modifier: Modifier = Modifier, @StringRes stringRes: Int, value: String) {
    Column(modifier) {
        Text(stringResource(stringRes), style = MaterialTheme.typography.labelSmall)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}
