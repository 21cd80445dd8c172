/*
 * Shows a check icon tinted by iconTint, which gets true for any screen state except RepoLoading,
 * including null. With no content description set, accessibility services treat the icon as
 * decorative.
 */
package app.expense.tasks

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ixdavel.andriod.lanteza.core.data.RepoLoading
import theme.iconTint

class ExpenseTaskLoadingContent(
    private val screenState: State<Any?>,
) {
    @Composable
    fun RenderLoadingIndicator() {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            tint = iconTint(screenState.value !is RepoLoading),
        )
    }
}
