/*
 * Draws one editable vehicle spec row in a lazy list, with title and detail fields for the entry
 * at the given index. Edits are written straight into the spec objects held by the shared
 * SnapshotStateList. Only users with role id 1 or 2 get enabled fields and a delete button; a null
 * user sees read-only fields. Deleting removes the entry from the list and sends a vehicle copy
 * carrying that list to onVehicleChange.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ixdavel.andriod.lanteza.core.domain.user.model.UserItem
import ixdavel.andriod.lanteza.core.domain.vehicle.model.VehicleItem

class VehicleSpecFieldsLambda(
    private val list: SnapshotStateList<VehicleItem.Specs>,
    private val user: UserItem?,
    private val onVehicleChange: (VehicleItem) -> Unit,
    private val vehicle: VehicleItem
) {

    @Composable
    private fun renderSpec(index: Int) {
        // The match is exact and case-sensitive; a matching entry draws nothing, not even the
        // trailing spacer.
        if(list[index].specTitle != "Updated date") { //This cannot be edited by anyone

            // remember without keys seeds the text from the entry only on first composition; later
            // recompositions keep the field's own state.
            val specTitle = remember { mutableStateOf(list[index].specTitle) }
            val specDetail = remember { mutableStateOf(list[index].specDetail) }

            // Ends true only for a non-null user whose roleId is 1 or 2; roleId 3, for example,
            // gives false.
            var specEnable: Boolean = true
            if(user == null) {
                specEnable = false
            }
            else {
                if((user.roleId == 1) || (user.roleId == 2)) specEnable = true
                else specEnable = false
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier,
            ) {
                OutlinedTextField(
                    modifier = Modifier.weight(1f),
                    enabled = specEnable,
                    value = specTitle.value,
                    singleLine = true,
                    onValueChange = {
                        if (!it.contains("~") && !it.contains(":::")) {

                            // Reached only when the text has neither "~" nor ":::". Otherwise the
                            // whole change is dropped, so typing "~" after "Air" leaves "Air" in
                            // both the entry and the field.
                            list[index].specTitle = it
                            specTitle.value = it
                        }
                    }
                )
                Spacer(Modifier.width(10.dp))
                OutlinedTextField(
                    modifier = Modifier.weight(1f),
                    enabled = specEnable,
                    value = specDetail.value,
                    singleLine = true,
                    onValueChange = {
                        if (!it.contains("~") && !it.contains(":::")) {

                            // Same filter as the title: the spec object is changed in place and
                            // the local state updates the shown text.
                            list[index].specDetail = it
                            specDetail.value = it
                        }
                    }
                )
                // Uses the same role test as specEnable, so read-only users get no delete button.
                if((user != null) && ((user.roleId == 1) || (user.roleId == 2))) {
                    // The list itself, already shortened, becomes the new vehicle's specs.
                    IconButton(onClick = {
                        list.removeAt(index)

                        //update vehicle
                        var newVehicle = vehicle.copy(specs = list)
                        onVehicleChange.invoke(newVehicle)
                    }, content = VehicleComposableSingletons.deleteIconContent12)
                }
            }

            // Adds a 5 dp vertical gap after each editable row.
            Spacer(Modifier.height(5.dp))
        }
    }

    /**
     * The item scope is not used; only the index reaches renderSpec.
     */
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) {
        renderSpec(index)
    }
}
