/*
 * Describes one tab by title, with selected and unselected icons that default to null.
 */
package ixdavel.andriod.lanteza.core.domain.uiModel

import androidx.compose.ui.graphics.vector.ImageVector

data class TabItem(
    val title: String,
    val selectedIcon: ImageVector? = null,
    val unSelected: ImageVector? = null
)
