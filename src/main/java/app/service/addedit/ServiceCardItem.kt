/*
 * Builds the service card inside a lazy list item, with rows for the station name, task duration,
 * transaction type, card number and the user who did the service. Every edit goes out through
 * onServiceItemChange as a copy of serviceItem with only the changed fields replaced, so the
 * caller must supply the updated item for the UI to change. The service_transaction_type string
 * array is read by position: entry 0 hides and clears the card number, entries 1 and 2 cut long
 * card numbers, and entry 3 switches the card field out of its short form.
 */
package app.service.addedit

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import components.RecordBy
import components.TitleCardComponent
import components.VerticalLabel
import components.equalSpaceModifier
import app.fillup.compose.CardNumberTextField
import app.fillup.compose.TransactionTypeDropDown
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceItem
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem

/**
 * All values are fixed per instance; the card reflects new data only when it is rebuilt with a new
 * serviceItem.
 */
class ServiceCardItem(
    private val modifier: Modifier,
    private val serviceItem: ServiceItem,
    private val onServiceItemChange: (ServiceItem) -> Unit,
    private val userItem: UserItem?,
    private val onUserClick: () -> Unit,
) {

    @Composable
    fun LazyItemScope.ItemContent() {
        TitleCardComponent(modifier, title = R.string.service) {
            Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                OutlinedTextField(
                    value = serviceItem.serviceStation,
                    label = { Text(text = stringResource(R.string.service_station)) },
                    onValueChange = { newValue ->
                        onServiceItemChange(serviceItem.copy(serviceStation = newValue))
                    },
                    modifier = equalSpaceModifier(),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                )
            }
            Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                // The duration label appears only when at least one task exists; if formatTime
                // returns an empty string, a dash is shown instead.
                if (serviceItem.serviceTaskInfos.isNotEmpty()) {
                    VerticalLabel(
                        modifier = equalSpaceModifier(),
                        labelId = R.string.task_duration,
                        text = ServiceItem.formatTime(serviceItem.totalTime).ifEmpty { "-" },
                        weighted = false,
                        extraContent = {
                            EditTotalTimeLabel(serviceItem, onServiceItemChange)
                        },
                    )
                }
                // Positions 0 to 2 are indexed in the callback below, and position 3 further down,
                // so the array needs at least four entries.
                val transactionTypes = LocalResources.current.getStringArray(R.array.service_transaction_type).toList()
                TransactionTypeDropDown(modifier = equalSpaceModifier(), selectedTransactionType = { serviceItem.transactionType }, onTransactionTypeChange = { transactionType ->
                    val cardNumber = when {
                        // Choosing the first entry always clears the stored card number.
                        transactionType == transactionTypes[0] -> ""

                        transactionType == transactionTypes[1] || transactionType == transactionTypes[2] -> {
                            // For entries 1 and 2, a number longer than four characters is cleared
                            // while a shorter one is kept. For example, "12345678" becomes "" and
                            // "1234" stays "1234".
                            if (serviceItem.cardNumber.isNotEmpty() && serviceItem.cardNumber.length > 4) {
                                ""
                            } else {
                                serviceItem.cardNumber
                            }
                        }

                        else -> serviceItem.cardNumber
                    }
                    onServiceItemChange(serviceItem.copy(cardNumber = cardNumber, transactionType = transactionType))
                })
            }
            // This reads the same resource array again for the card-number section below.
            val transactionTypes1 = LocalResources.current.getStringArray(R.array.service_transaction_type).toList()
            // The animated state is true when the type is null, empty or the first entry. In that
            // case no card field is shown, and AnimatedContent animates the switch whenever this
            // boolean flips.
            AnimatedContent(targetState = serviceItem.transactionType.isNullOrEmpty() || (serviceItem.transactionType == transactionTypes1[0]), label = "") { isNullOrEmpty ->
                if (!isNullOrEmpty) {
                    Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                        // This is recomputed only when transactionType changes. It is true for
                        // every type except the fourth array entry, so that entry alone gets
                        // shortForm = false.
                        val showRuleDesc = remember(serviceItem.transactionType) {
                            serviceItem.transactionType != transactionTypes1[3]
                        }
                        CardNumberTextField(
                            modifier = Modifier.fillMaxWidth(),
                            value = serviceItem.cardNumber,
                            shortForm = showRuleDesc,
                            onCardNumberChange = { cardNumber ->
                                onServiceItemChange(serviceItem.copy(cardNumber = cardNumber))
                            }
                        )
                    }
                }
            }
            Row(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                // With a null userItem both comparisons are false, so the field is disabled. A
                // missing serviced-by user shows an empty string.
                RecordBy(
                    modifier = equalSpaceModifier(),
                    // Only users with role id 1 or 2 may change who serviced it
                    enabled = (userItem?.roleId == 1) || (userItem?.roleId == 2),
                    labelRes = R.string.serviced_by,
                    value = serviceItem.servicedByInfo?.userName ?: "",
                    changeUser = onUserClick,
                )
            }
        }
    }
}
