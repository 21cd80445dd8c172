/*
 * Draws one editable custom-field row. It has two single-line text fields for the key and value of
 * customFields[i], and a close button that deletes that entry. Each text field shows a remembered
 * String state seeded from the entry. Every edit is written into the entry itself and into that
 * state, so the list and the visible text stay in step. Removing an entry shortens the list and
 * assigns it back to the batch item's customFields.
 */
package app.ui.batches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.data.inventory.model.CustomField
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem

class EditableCustomFieldRow(
    private val customFields: SnapshotStateList<CustomField>,
    private val item: PartsBatchItem,
) {
    /**
     * The read and write helpers below only move text into and out of a MutableState. The real
     * work happens in the change and remove handlers.
     */
    private fun writeKey(state: MutableState<String>, value: String) {
        state.value = value
    }

    private fun readKey(state: MutableState<String>): String = state.value

    private fun writeValue(state: MutableState<String>, value: String) {
        state.value = value
    }

    private fun readValue(state: MutableState<String>): String = state.value

    /**
     * Deleting index 1 of three entries shifts the old entry 2 into slot 1. That slot's keyed
     * remember then reseeds its text from the entry that moved in.
     */
    private fun removeField(
        fields: SnapshotStateList<CustomField>,
        index: Int,
        item: PartsBatchItem,
    ) {
        fields.removeAt(index)
        item.customFields = fields
    }

    private fun onKeyChanged(
        fields: SnapshotStateList<CustomField>,
        index: Int,
        state: MutableState<String>,
        value: String,
    ) {
        // The edit changes the property on the existing entry in place, so the list keeps the same
        // size and order.
        fields[index].key = value
        writeKey(state, value)
    }

    private fun onValueChanged(
        fields: SnapshotStateList<CustomField>,
        index: Int,
        state: MutableState<String>,
        value: String,
    ) {
        fields[index].value = value
        writeValue(state, value)
    }

    @Composable
    fun renderItem(scope: LazyItemScope, i: Int) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // remember is keyed on the entry at customFields[i], so the start text is read again
            // whenever a different entry moves into this slot. Between those, keyText holds the text.
            val keyText = remember(customFields[i]) {
                mutableStateOf(customFields[i].key ?: "")
            }
            // Seeded and keyed the same way as keyText, so the value field resets only when a
            // different entry occupies this slot.
            val valueText = remember(customFields[i]) {
                mutableStateOf(customFields[i].value ?: "")
            }
            OutlinedTextField(
                value = readKey(keyText),
                onValueChange = { onKeyChanged(customFields, i, keyText, it) },
                modifier = Modifier.weight(1f),
                singleLine = true,
            )
            Spacer(modifier = Modifier.width(10.dp))

            OutlinedTextField(
                value = readValue(valueText),
                onValueChange = { onValueChanged(customFields, i, valueText, it) },
                modifier = Modifier.weight(1f),
                singleLine = true,
            )
            // The click acts on index i as captured in this composition.
            IconButton(
                onClick = { removeField(customFields, i, item) },
            ) {
                Icon(Icons.Filled.Close, contentDescription = "")
            }
        }
        Spacer(modifier = Modifier.height(5.dp))
    }
}
