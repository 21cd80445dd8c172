package app.ui.batches

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.R
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.inventory.model.PartsBatchItem

/**
 * Written from its caller, BatchesCompose: the batch's custom fields, one "key: value" line each
 * (read only; the dialog below it edits them). The organisation is handed in by the caller.
 */
@Composable
fun CustomFieldsSection(modifier: Modifier, item: PartsBatchItem, organisation: OrganisationEntity?) {
    Column(modifier = modifier) {
        item.customFields.forEach { Text("${it.key ?: ""}: ${it.value ?: ""}") }
    }
}

/**
 * Written from its caller, BatchesCompose: the batch's store room and rack number, the item fields
 * no other row of the form edits; each change goes to [updateData] as a copy.
 */
@Composable
fun ItemFieldsSection(modifier: Modifier, item: PartsBatchItem, updateData: (PartsBatchItem) -> Unit) {
    Row(modifier = modifier) {
        OutlinedTextField(
            modifier = equalSpaceModifier(),
            value = item.storeRoom,
            onValueChange = { updateData(item.copy(storeRoom = it)) },
            label = { Text(stringResource(R.string.store_room)) },
            singleLine = true,
        )
        OutlinedTextField(
            modifier = equalSpaceModifier(),
            value = item.rackNumber,
            onValueChange = { updateData(item.copy(rackNumber = it)) },
            label = { Text(stringResource(R.string.rack_number)) },
            singleLine = true,
        )
    }
}
