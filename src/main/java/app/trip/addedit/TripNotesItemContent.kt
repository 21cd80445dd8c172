/*
 * Renders the notes card for a lazy list item: one outlined text field, inside a titled row, that
 * edits the trip's comments. Typing changes nothing here. Each keystroke goes up as a new
 * TripItem, and the field shows the change only once the caller rebuilds this content with that
 * item.
 */
package app.trip.addedit

import ixdavel.andriod.lanteza.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import components.TitleCardComponent
import components.equalSpaceModifier
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem

class TripNotesItemContent(
    private val modifier: Modifier,
    private val tripItem: TripItem,
    private val onTripChange: (TripItem) -> Unit,
) {
    @Composable
    fun LazyItemScope.content() {
        TitleCardComponent(title = R.string.st_notes, modifier = modifier.padding(horizontal = 8.dp)) {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val childModifier = equalSpaceModifier(8.dp)
                OutlinedTextField(
                    value = tripItem.comments ?: "",
                    onValueChange = {
                        onTripChange(tripItem.copy(comments = it))
                    },
                    modifier = childModifier,
                    label = TripComposableSingletons2.textLambda9,
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
                    maxLines = 5,
                )
            }
        }
    }
}
