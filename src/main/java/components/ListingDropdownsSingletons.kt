/*
 * Holds composable lambdas for listing dropdowns as fields of one object, so each is created once
 * and the same instance is returned on every read. Three of them draw a filled drop-down arrow
 * icon with no content description. Three add an 80 dp spacer inside a lazy list. One shows a text
 * row.
 */
package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.ArrowDropDown

object ListingDropdownsSingletons{
@JvmField
val lambda1: @Composable (() -> Unit) = { Icon(Icons.Filled.ArrowDropDown, null) }
@JvmField
val lambda2: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(80.dp))
}
@JvmField
val lambda3: @Composable (() -> Unit) = { Icon(Icons.Filled.ArrowDropDown, null) }
@JvmField
val lambda4: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(80.dp))
}
@JvmField
val lambda5: @Composable (() -> Unit) = { Icon(Icons.Filled.ArrowDropDown, null) }
/**
 * Looks up a string resource by its numeric id and shows it at full width with 6 dp side and 16 dp
 * vertical padding, in the theme's onSurface color and bodyLarge style.
 */
@JvmField
val lambda6: @Composable (LazyItemScope.() -> Unit) = {
    var s:String = stringResource(2131755909)
    var d:Modifier = (Modifier.fillMaxWidth()
      .padding(horizontal = 6.dp, vertical = 16.dp))
    Text(s, d, MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
}
@JvmField
val lambda7: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(Modifier.height(80.dp))
}
}
