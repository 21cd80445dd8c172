/*
 * Shows a single Text whose string is loaded from a string resource id.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

@Composable
internal fun ErrorDialogContent() = Text(stringResource(2131755292))
