/*
 * Renders one tab's title in upper case, coloured by whether its index matches the shared selected
 * index.
 */
package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import ixdavel.andriod.lanteza.core.domain.uiModel.TabItem

internal class TabTitleText(
    val item: TabItem,
    val index: Int,
    private val  currentPageState:MutableIntState
){
    @Composable
    fun drawTitle(){
        // Reading currentPageState here makes the title recompose and recolour when the selection
        // changes.
        Text(
            text = item.title.uppercase(),
            color = if (currentPageState.value == index) MaterialTheme.colorScheme.onPrimary else Color.LightGray
        )
    }
}
