/*
 * Renders one card of an expense-task screen with two numeric input fields and a bold total row.
 * ExpenseTaskItemContent wraps ExpenseTaskFormContent in a SwitchableCard and passes down the
 * shared viewModel and the three State holders unchanged. Each accepted edit writes a parsed value
 * into the viewModel (discountFlow or taxAmount) and calls setTasksDirty(true). The text shown in
 * each field is kept in local Compose state. The last row shows viewModel.total followed by the
 * organisation's currency.
 */
package app.expense.tasks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import app.format.DateTimeUtils
import app.format.rememberDecimalPattern
import app.format.rememberDecimalInputPattern
import app.format.UnitConversions
import components.SwitchableCard
import components.SwitchableCardDefaults
import components.equalSpaceModifier
import java.math.BigDecimal
import expense.viewmodel.ExpenseTaskViewModel

/**
 * Holds the viewModel and state handles for one lazy-list item; RenderItem is a LazyItemScope
 * extension, so it can only be called inside a lazy list item's content.
 */
class ExpenseTaskItemContent(
    private val viewModel: ExpenseTaskViewModel,
    private val balanceState: State<BigDecimal>,
    private val organisationState: State<OrganisationEntity?>,
    private val totalCostState: State<BigDecimal>,
) {
    @Composable
    fun LazyItemScope.RenderItem() {
        SwitchableCard(colors = SwitchableCardDefaults.defaultCardColors()) {
            // A new form object is built on every recomposition of the card; with() makes it the
            // receiver so its ColumnScope extension can be called inside the card content, which
            // supplies the ColumnScope.
            with(ExpenseTaskFormContent(viewModel, balanceState, organisationState, totalCostState)) {
                RenderTaskForm()
            }
        }
    }

    class ExpenseTaskFormContent(
        private val viewModel: ExpenseTaskViewModel,
        private val balanceState: State<BigDecimal>,
        private val organisationState: State<OrganisationEntity?>,
        private val totalCostState: State<BigDecimal>,
    ) {
        @Composable
        fun ColumnScope.RenderTaskForm() {
            // Two patterns gate each edit: decimalPattern decides whether the typed text is shown,
            // and decimalInputPattern decides whether it reaches the viewModel.
            val decimalInputPattern = rememberDecimalInputPattern()
            val decimalPattern = rememberDecimalPattern()
            val focusManager = LocalFocusManager.current

            Row(modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp)) {
                // remember keeps this text only while the composable stays in the composition, and
                // it reads balanceState.value just once, so later balance changes don't refresh
                // the field.
                val totalAmountText = remember { mutableStateOf(DateTimeUtils.toStringOrEmpty(balanceState.value)) }

                // The empty spacer fills the same equalSpaceModifier slot as the label in the last
                // row, so this field lines up with the total column.
                Spacer(modifier = equalSpaceModifier(0.dp))
                Spacer(modifier = Modifier.width(16.dp))
                // The two checks are independent: text passing only decimalInputPattern updates
                // the viewModel but leaves the shown text unchanged, and text passing only
                // decimalPattern is shown without updating the viewModel.
                OutlinedTextField(
                    value = totalAmountText.value,
                    onValueChange = {
                        if (decimalPattern.matches(it)) {
                            totalAmountText.value = it
                        }
                        if (it.isEmpty() || decimalInputPattern.matches(it)) {
                            // The amount field feeds discountFlow; empty text is also passed to
                            // parseScaledOrZero, and every accepted change marks the tasks dirty.
                            viewModel.discountFlow.value = UnitConversions.parseScaledOrZero(it)
                            viewModel.setTasksDirty(true)
                        }
                    },
                    modifier = equalSpaceModifier(0.dp),
                    label = { Text(text = "Enter Amount") },
                    trailingIcon = { OrganisationCurrencyText(organisationState).Content() },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    singleLine = true,
                )
            }

            Row(modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp)) {
                // Unlike the first field, rememberSaveable keeps this text across activity
                // recreation; it is seeded once from totalCostState.
                val taxAmountText = rememberSaveable { mutableStateOf(DateTimeUtils.toStringOrEmpty(totalCostState.value)) }

                Spacer(modifier = equalSpaceModifier(0.dp))
                Spacer(modifier = Modifier.width(16.dp))
                OutlinedTextField(
                    value = taxAmountText.value,
                    onValueChange = {
                        if (decimalPattern.matches(it)) {
                            taxAmountText.value = it
                        }
                        if (it.isEmpty() || decimalInputPattern.matches(it)) {
                            // Same flow as the amount field, but the parsed value goes to
                            // taxAmount.
                            viewModel.taxAmount.value = UnitConversions.parseScaledOrZero(it)
                            viewModel.setTasksDirty(true)
                        }
                    },
                    modifier = equalSpaceModifier(0.dp),
                    label = { Text(text = "Enter Currency") },
                    trailingIcon = { OrganisationCurrencyLabel(organisationState).Content() },
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    singleLine = true,
                )
            }

            // This row adds 12 dp of bottom padding to close the card; its right-aligned label
            // comes from a string resource.
            Row(modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp)) {
                Text(
                    text = stringResource(2131755589),
                    modifier = equalSpaceModifier(0.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column(modifier = equalSpaceModifier(0.dp)) {
                    // Reads viewModel.total on each recomposition; with a null organisation the
                    // text is the total followed by a trailing space.
                    Text(
                        text = "${viewModel.total} ${organisationState.value?.currency ?: ""}",
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}
