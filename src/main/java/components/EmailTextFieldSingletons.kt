/*
 * Holds four composable lambdas as object properties, so each lambda is created once and reused.
 * They form two pairs: lambda1 and lambda2 for e-mail, and lambda3 and lambda4 for password. Each
 * pair is a text label plus a row with an icon and a divider.
 */
package components

import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Shared label and leading-icon content for the e-mail text fields.
object EmailTextFieldSingletons {
    /**
     * The label text is resolved from resources during composition, so it follows the current
     * locale.
     */
    val lambda1: @Composable () -> Unit = {
        Text(stringResource(R.string.email_label))
    }
    val lambda2: @Composable () -> Unit = {
        Row(Modifier.padding(horizontal = 8.dp), Arrangement.Start, Alignment.CenterVertically) {
            // A null content description means accessibility services skip this icon.
            Icon(Icons.Filled.Email, null, Modifier.padding(horizontal = 8.dp))
            // The divider's height is 24dp and its thickness is 1dp, and its colour comes from the
            // theme's onSurface.
            Divider(Modifier.height(24.dp), 1.dp, MaterialTheme.colorScheme.onSurface)
        }
    }
    val lambda3: @Composable () -> Unit = {
        Text(stringResource(R.string.password_label))
    }
    /**
     * This uses the same layout as lambda2 with a lock icon, so a change to one row's spacing
     * should be mirrored in the other.
     */
    val lambda4: @Composable () -> Unit = {
        Row(Modifier.padding(horizontal = 8.dp), Arrangement.Start, Alignment.CenterVertically) {
            Icon(Icons.Filled.Lock, null, Modifier.padding(horizontal = 8.dp))
            Divider(Modifier.height(24.dp), 1.dp, MaterialTheme.colorScheme.onSurface)
        }
    }
}
