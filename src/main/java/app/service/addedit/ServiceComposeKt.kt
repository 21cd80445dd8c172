/*
 * Builds the scrolling add/edit screen for a service record: a header with a vehicle picker, then
 * title, cost, service and payment sections, and a closing spacer. Each section is built by
 * constructing a holder object from this function's parameters and calling its render function
 * inside a `with` block. The screen keeps no state of its own, so edits leave only through the
 * lambdas passed in, and the caller must feed updated values back in to see them.
 */
package app.service.addedit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.rememberNumberRegex
import app.util.rememberDisplayRegex
import coil.ImageLoader
import components.Header
import components.VehicleDropdown
import ixdavel.andriod.lanteza.core.data.common.model.ActiveVehicleInfo
import ixdavel.andriod.lanteza.core.data.common.model.VehicleDetails
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.billing.model.PaymentItem
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.paging.compose.LazyPagingItems
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleListItem

/**
 * Several callbacks reach sections under other names: onOdoChange becomes the dropdown's
 * onTextChanged, onCostClick the service card's onUserClick, and isHidden, onReceiptClick and
 * onNoteChange the payment card's onItemClick, onDeleteClick and onDeleteReceipt.
 */
@Composable
fun ServiceCompose(
    modifier: Modifier = Modifier,
    paymentItem: PaymentItem?,
    onPaymentClick: () -> Unit = {},
    userItem: UserItem?,
    enabled: Boolean = true,
    vehicleBaseUrl: String,
    vehicleList: LazyPagingItems<VehicleListItem>,
    vehicleDetails: VehicleDetails? = null,
    activeVehicleInfo: ActiveVehicleInfo,
    organisation: OrganisationEntity? = null,
    onVehicleSelect: (VehicleListItem) -> Unit,
    serviceItem: ServiceItem,
    onItemChange: (ServiceItem) -> Unit = { },
    onOdoChange: (String) -> Unit = { },
    imageLoader: ImageLoader,
    headerText: () -> String = { "" },
    footerText: () -> String = { "" },
    onCostClick: () -> Unit = {},
    onAddTask: () -> Unit = {},
    receiptsSnapshot: SnapshotStateList<String>,
    isHidden: () -> Boolean = { false },
    onReceiptClick: () -> Unit = {},
    onNoteChange: (String) -> Unit = {},
) {
    // Both regex values are used only by the title section, as odoRegex and odoTextRegex.
    val odoRegex = rememberDisplayRegex()
    val odoTextRegex = rememberNumberRegex()
    // The surface background is chained after the caller's modifier, so it is applied on top of
    // whatever the caller passes.
    LazyColumn(modifier = modifier.background(color = MaterialTheme.colorScheme.surface)) {
        // Shared by the four content sections so they get matching 12dp side and 6dp vertical
        // spacing; the header and the bottom spacer do not use it.
        val itemModifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
        item {
            Header {
                // enabled only decides whether the trailing icon shows; selection and text
                // callbacks are wired either way.
                VehicleDropdown(
                    modifier = Modifier.weight(1f),
                    list = vehicleList,
                    imagePrefix = vehicleBaseUrl,
                    activeVehicleInfo = activeVehicleInfo,
                    onSelectionChanged = onVehicleSelect,
                    onTextChanged = onOdoChange,
                    imageLoader = imageLoader,
                    showTrailingIcon = enabled,
                )
                // Both children take weight 1f, so the dropdown gets half the header's remaining
                // space.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
        item {
            with(TitleCardItem(
                modifier = itemModifier,
                serviceItem = serviceItem,
                onItemChange = onItemChange,
                vehicleDetails = vehicleDetails,
                activeVehicleInfo = activeVehicleInfo,
                odoRegex = odoRegex,
                odoTextRegex = odoTextRegex,
            )) { renderItem() }
        }
        item {
            // organisation may be null here, since its parameter defaults to null.
            with(CostSectionItem(
                modifier = itemModifier,
                organisation = organisation,
                serviceItem = serviceItem,
                onAddTask = onAddTask,
            )) { renderCostItem() }
        }
        // Shares onItemChange with the title section, so either section's edits reach the caller
        // through the same callback.
        item {
            with(ServiceCardItem(
                modifier = itemModifier,
                serviceItem = serviceItem,
                onServiceItemChange = onItemChange,
                userItem = userItem,
                onUserClick = onCostClick,
            )) { ItemContent() }
        }
        item {
            // PaymentCardContent takes no modifier, so this Column is what applies the shared
            // padding to the payment section.
            Column(modifier = itemModifier) {
                with(PaymentCardContent(
                    serviceItem = serviceItem,
                    onCommentsChange = onItemChange,
                    paymentTitle = headerText,
                    paymentSubtitle = footerText,
                    paymentItem = paymentItem,
                    userItem = userItem,
                    receiptImages = receiptsSnapshot,
                    onItemClick = isHidden,
                    imageLoader = imageLoader,
                    onPreviewClick = onPaymentClick,
                    onDeleteClick = onReceiptClick,
                    onDeleteReceipt = onNoteChange,
                )) { PaymentDetailsContent() }
            }
        }
        item {
            // A Spacer with no size of its own takes only the navigation bar inset, keeping the
            // last section clear of the system bar.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
