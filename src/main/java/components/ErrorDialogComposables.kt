/*
 * Holds one shared RowScope composable lambda that draws ErrorDialogContent, and getContentLambda
 * hands out that same instance.
 */
package components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ErrorDialogComposables {
    private var contentLambda: @Composable (RowScope.() -> Unit) = {
        ErrorDialogContent()
    }

    fun getContentLambda(): @Composable (RowScope.() -> Unit) {
        return contentLambda
    }
}
