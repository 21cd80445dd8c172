package ixdavel.andriod.lanteza.core.domain.uiModel

import icons.TabIcon

/**
 * Both icons default to null, so a tab may carry only a title.
 */
data class TabItem(
    val title: String,
    val selectedIcon: TabIcon? = null,
    val unSelected: TabIcon? = null
)
