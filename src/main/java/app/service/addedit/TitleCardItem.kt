/*
 * Renders the service-details card of the add/edit list, with a date picker and a time picker in
 * one row and an odometer field in another. TitleCardItem wraps a TitleCardComponent titled
 * R.string.service_details and forwards its constructor values to the nested ServiceEditContent,
 * which lays out the fields. Each edit is made on a copy of the current ServiceItem and emitted
 * through onItemChange. The fields only change once the caller passes the new item back in.
 */
package app.service.addedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.DatePickerTextField
import components.OdometerTextFieldV2
import components.TimePickerTextField
import components.TitleCardComponent
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem
import app.util.withDate
import app.util.parseNumber
import app.format.DateTimeUtils.withTimeOfDay

class TitleCardItem(
  private val modifier: Modifier,
  private val serviceItem: ServiceItem,
  private val onItemChange: (ServiceItem) -> Unit,
  private val vehicleDetails: VehicleDetails?,
  private val activeVehicleInfo: ActiveVehicleInfo,
  private val odoRegex: Regex,
  private val odoTextRegex: Regex,
) {
  @Composable
  fun LazyItemScope.renderItem() {
    TitleCardComponent(modifier = modifier, title = R.string.service_details) {
      // A new ServiceEditContent is built on each composition. with() brings it into scope so its
      // ColumnScope extension runs inside the card's column content.
      with(
        ServiceEditContent(
          serviceItem = serviceItem,
          onItemChange = onItemChange,
          vehicleDetails = vehicleDetails,
          activeVehicleInfo = activeVehicleInfo,
          odoRegex = odoRegex,
          odoTextRegex = odoTextRegex,
        )
      ) {
        renderContent()
      }
    }
  }

  /**
   * Content for editing service date and odometer
   */
  private class ServiceEditContent(
    private val serviceItem: ServiceItem,
    private val onItemChange: (ServiceItem) -> Unit,
    private val vehicleDetails: VehicleDetails?,
    private val activeVehicleInfo: ActiveVehicleInfo,
    private val odoRegex: Regex,
    private val odoTextRegex: Regex,
  ) {
    @Composable
    fun ColumnScope.renderContent() {
      Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
      ) {
        // Both pickers read and write serviceDate, so the date and the time of day share one
        // stored value.
        DatePickerTextField(
          modifier = this.equalSpaceModifier(),
          value = serviceItem.serviceDate,
        ) { newDateMs -> updateServiceDate(newDateMs) }

        TimePickerTextField(
          modifier = this.equalSpaceModifier(),
          value = serviceItem.serviceDate,
        ) { newDateRange -> updateServiceDateRange(newDateRange) }
      }

      Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
      ) {
        // The odometer field receives its values as lambdas, and its hint always resolves to
        // R.string.edit.
        OdometerTextFieldV2(
          modifier = this.equalSpaceModifier(),
          details = vehicleDetails,
          hint = { R.string.edit },
          odo = { serviceItem.odoDisp },
          activeVehicleInfo = { activeVehicleInfo },
          onChange = { odoText -> applyOdoEdit(odoText) },
        )
      }
    }

    /**
     * Merges the picked date into the existing serviceDate through withDate, then emits the
     * modified copy.
     */
    private fun updateServiceDate(newDateMs: Long) {
      val updatedItem =
        serviceItem.copy().apply {
          this.serviceDate = withDate(this.serviceDate, newDateMs)
        }
      onItemChange(updatedItem)
    }

    /**
     * The time picker's Pair<Int, Int> is combined with the current serviceDate by withTimeOfDay,
     * then the copy is emitted.
     */
    private fun updateServiceDateRange(newDateRange: Pair<Int, Int>) {
      val updatedItem =
        serviceItem.copy().apply {
          this.serviceDate = withTimeOfDay(this.serviceDate, newDateRange)
        }
      onItemChange(updatedItem)
    }

    // The display text and the numeric value are validated separately; empty text resets the value.
    private fun applyOdoEdit(odoDisp: String) {
      val updatedItem =
        serviceItem.copy().apply {
          // Example: text that odoRegex accepts but odoTextRegex rejects updates only odoDisp,
          // leaving odo at its earlier value. Text that both reject still emits an item with both
          // fields unchanged.
          if (odoRegex.matches(odoDisp)) {
            this.odoDisp = odoDisp
          }
          if (odoDisp.isEmpty() || odoTextRegex.matches(odoDisp)) {
            this.odo = parseNumber(odoDisp)
          }
        }
      // Fires on every call, whether or not either odometer field changed.
      onItemChange(updatedItem)
    }
  }
}
