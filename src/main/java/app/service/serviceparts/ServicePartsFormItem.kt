/*
 * Renders a card for a service task with two decimal inputs, for discount and tax, and a computed
 * total. Each input keeps its own text state, seeded from the matching State. Keystrokes are
 * filtered through an input pattern. The parsed number is written to the view model's discountFlow
 * or taxFlow only when the text is empty or fully matches the decimal pattern. The total row reads
 * the task list, tax and discount States during composition and sums them again on every
 * recomposition. The States passed in are only read; all writes go through the view model's flows.
 */
package app.service.serviceparts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.DateTimeUtils
import app.format.UnitConversions
import app.format.rememberDecimalInputPattern
import app.format.rememberDecimalPattern
import app.service.viewmodel.ServiceTaskViewModel
import components.SwitchableCard
import components.SwitchableCardDefaults
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.service.model.ServiceTaskInfo
import ixdavel.andriod.lanteza.core.domain.uiModel.ListWrapper
import java.math.BigDecimal

internal class ServicePartsFormItem(
    private val viewModel: ServiceTaskViewModel,
    private val discountState: State<BigDecimal>,
    private val organisationState: State<OrganisationEntity?>,
    private val amountState: State<BigDecimal>,
    private val listWrapperState: State<ListWrapper<ServiceTaskInfo>?>
) {
    /**
     * The LazyItemScope argument is not used by anything in the card.
     */
    @Composable
    fun renderItem(item: LazyItemScope) {
        SwitchableCard(enabled = false, colors = SwitchableCardDefaults.whiteCardColors()) {
            // The handlers use regex to decide when the text is complete enough to publish and
            // inputRegex to decide which edits stay in the field; both patterns are shared by the
            // two inputs.
            val regex = rememberDecimalPattern()
            val inputRegex = rememberDecimalInputPattern()
            val focusManagerLocal = LocalFocusManager
            // The focus manager is resolved here during composition so that the onDone callbacks,
            // which run outside composition, can call it.
            val focusManager = focusManagerLocal.current

            Row(
                modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This holds the discount field's text. It is seeded from discountState only on
                // first composition, so later changes to discountState do not reset it, and plain
                // remember does not keep it across recreation.
                val laborNameState = remember { mutableStateOf(DateTimeUtils.toStringOrEmpty(getDiscountAmount(discountState))) }

                Spacer(equalSpaceModifier(0.dp))

                Spacer(Modifier.width(16.dp))

                OutlinedTextField(
                    modifier = equalSpaceModifier(0.dp),
                    value = laborNameState.readLaborName(),
                    onValueChange = { newValue ->
                        onLaborNameChanged(
                            inputRegex = inputRegex,
                            regex = regex,
                            viewModel = viewModel,
                            laborNameState = laborNameState,
                            newValue = newValue,
                        )
                    },
                    label = { Text(stringResource(R.string.discount)) },
                    trailingIcon = {
                        CurrencyText(organisationState).Content()
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocusOnDoneLabor(this)
                        }
                    )
                )
            }

            Row(
                modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This holds the tax field's text, seeded from amountState; rememberSaveable keeps
                // the typed text across recreation, unlike the discount field above.
                val partNameState =
                    rememberSaveable { mutableStateOf(DateTimeUtils.toStringOrEmpty(getAmount(amountState))) }

                Spacer(equalSpaceModifier(0.dp))

                Spacer(Modifier.width(16.dp))

                OutlinedTextField(
                    modifier = equalSpaceModifier(0.dp),
                    value = partNameState.readPartName(),
                    onValueChange = { newValue ->
                        onPartNameChanged(
                            regex = regex,
                            inputRegex = inputRegex,
                            viewModel = viewModel,
                            partNameState = partNameState,
                            newValue = newValue,
                        )
                    },
                    label = { Text(stringResource(R.string.tax)) },
                    trailingIcon = {
                        CurrencyTextAlt(organisationState).Content()
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocusOnDonePart(this)
                        }
                    )
                )
            }

            Row(
                modifier = Modifier.padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.total),
                    modifier = equalSpaceModifier(0.dp),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyLarge
                )

                Spacer(Modifier.width(16.dp))

                // The total is the sum of partCost, plus the sum of laborCost, plus tax, minus
                // discount. For example, parts 10 and 5, labour 20, tax 3 and discount 2 give 36.
                // The result is not remembered, so it is recomputed on every recomposition and
                // picks up new State values.
                val totalState = run {
                    // Folding from zero means a null wrapper or an empty list contributes 0 to the
                    // total.
                    val totalPartCost = listWrapperState.getFlowItems().fold(BigDecimal.valueOf(0L)) { acc, curr ->
                        acc + curr.partCost
                    }

                    val totalLabourCost = listWrapperState.getFlowItems().fold(BigDecimal.valueOf(0L)) { acc, curr ->
                        acc + curr.laborCost
                    }
                    (totalPartCost + totalLabourCost + getAmount(amountState)) - getDiscountAmount(discountState)
                }

                Column(
                    modifier = equalSpaceModifier(0.dp)
                ) {
                    // The currency is appended after a space when both the organisation and its
                    // currency are non-null; otherwise the bare number shows. Long text is cut
                    // with an ellipsis on a single line.
                    Text(
                        totalState.toString() + (getOrganisation(organisationState)?.currency?.let { " $it" } ?: ""),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }

    private fun MutableState<String>.readPartName(): String {
        return value
    }

    /**
     * Writing the MutableState recomposes the text field that reads it.
     */
    private fun MutableState<String>.writePartName(value: String) {
        this.value = value
    }

    /**
     * The keyboard scope argument is ignored; the only effect is that focus is cleared.
     */
    private fun FocusManager.clearFocusOnDonePart(it: KeyboardActionScope) {
        clearFocus()
    }

    // Keeps the typed text while it fits the input pattern; publishes the parsed value once it is complete.
    private fun onPartNameChanged(
        regex: Regex,
        inputRegex: Regex,
        viewModel: ServiceTaskViewModel,
        partNameState: MutableState<String>,
        newValue: String
    ) {
        // The two checks are independent. Text that fits inputRegex but not regex is shown while
        // taxFlow keeps its previous value. An empty string is published through parseScaledOrZero
        // whether or not inputRegex accepts it.
        if (newValue.matches(inputRegex)) {
            partNameState.writePartName(newValue)
        }
        if (newValue.isEmpty() || newValue.matches(regex)) {
            viewModel.taxFlow.value = UnitConversions.parseScaledOrZero(newValue)
        }
    }

    private fun MutableState<String>.readLaborName(): String {
        return value
    }

    private fun MutableState<String>.writeLaborName(value: String) {
        this.value = value
    }

    /**
     * As with the tax field, the scope argument is ignored and focus is simply cleared.
     */
    private fun FocusManager.clearFocusOnDoneLabor(it: KeyboardActionScope) {
        clearFocus()
    }

    /**
     * This mirrors onPartNameChanged for the discount field. It keeps text that matches inputRegex
     * and publishes the parsed value to discountFlow when the text is empty or matches regex.
     */
    private fun onLaborNameChanged(
        regex: Regex,
        inputRegex: Regex,
        viewModel: ServiceTaskViewModel,
        laborNameState: MutableState<String>,
        newValue: String
    ) {
        if (newValue.matches(inputRegex)) {
            laborNameState.writeLaborName(newValue)
        }
        // Publishing on empty input lets clearing the field reset the discount even before any
        // digits are typed.
        if (newValue.isEmpty() || newValue.matches(regex)) {
            viewModel.discountFlow.value = UnitConversions.parseScaledOrZero(newValue)
        }
    }

    // the states' current values, read while the card composes
    private fun getAmount(state: State<BigDecimal>): BigDecimal = state.value

    /**
     * This is the same read as getAmount, applied to the discount state.
     */
    private fun getDiscountAmount(state: State<BigDecimal>): BigDecimal = state.value

    private fun getOrganisation(state: State<OrganisationEntity?>): OrganisationEntity? = state.value

    /**
     * A null wrapper reads as an empty list, so the total still renders before any tasks arrive.
     */
    private fun State<ListWrapper<ServiceTaskInfo>?>.getFlowItems(): List<ServiceTaskInfo> = value?.data ?: emptyList()
}
