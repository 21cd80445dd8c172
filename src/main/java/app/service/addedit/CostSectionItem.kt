/*
 * Renders the cost section of a service add/edit list as an outlined white card. CostSectionItem
 * holds the values, and its card body passes them to the nested CostSummaryContent. That column
 * shows the service's tasks and total cost, and routes the list's edit action to onAddTask.
 */
package app.service.addedit

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.SwitchableCard
import components.SwitchableCardDefaults
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem

class CostSectionItem(
  private val modifier: Modifier,
  private val organisation: OrganisationEntity?,
  private val serviceItem: ServiceItem,
  private val onAddTask: () -> Unit,
) {
  /**
   * The LazyItemScope receiver means this can only be called inside a lazy list item. The card
   * uses the constructor's modifier and a 1dp border in the theme outline color.
   */
  @Composable
  fun LazyItemScope.renderCostItem() {
    SwitchableCard(
      modifier = modifier,
      colors = SwitchableCardDefaults.whiteCardColors(),
      border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
      // A new, stateless CostSummaryContent is built on each composition. with() makes it the
      // receiver, so its ColumnScope extension can run in the card body.
      with(CostSummaryContent(organisation = organisation, serviceItem = serviceItem, onAddTask = onAddTask)) {
        renderCostContent()
      }
    }
  }

  /**
   * Content for cost summary
   */
  private class CostSummaryContent(
    private val organisation: OrganisationEntity?,
    private val serviceItem: ServiceItem,
    private val onAddTask: () -> Unit,
  ) {
    @Composable
    fun ColumnScope.renderCostContent() {
      Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        ServiceTaskListV3(
          currency = organisation?.currency ?: "",
          tasks = serviceItem.serviceTaskInfos,
          cost = serviceItem.serviceTotalCost,
          onEdit = onAddTask,
        )
      }
    }
  }
}
