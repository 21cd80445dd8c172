/*
 * Holds a shared composable column-scope lambda that draws nothing.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

object HeaderSingletons{
@JvmField
val lambda1: @Composable (ColumnScope.() -> Unit) = { }
}
