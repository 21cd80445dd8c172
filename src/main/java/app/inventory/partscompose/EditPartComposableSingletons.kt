/*
 * Holds one shared row-scoped composable lambda that draws nothing when invoked.
 */
package app.inventory.partscompose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object EditPartComposableSingletons {

    val lambda1: @Composable (RowScope.() -> Unit) = {}

}
