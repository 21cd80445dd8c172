/*
 * Holds composable lambdas for the barcode scanner's slots, namely a row-scoped text label and a
 * back-arrow icon, each built once as an object property.
 */
package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack

object SimpleBarcodeScannerSingletons {
    val scannerButtonLambda: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(2131755094))
    }

    /**
     * Because contentDescription is null, accessibility services skip this icon, and its tint
     * follows the theme's onBackground color.
     */
    val scannerIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onBackground
        )
    }
}
