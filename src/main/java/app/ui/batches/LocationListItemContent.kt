/*
 * Draws one clickable location entry in a lazy list: a full-width 45dp box with the location name
 * at its start. A click runs SelectListingLocationAction, which reports the name to
 * onLocationSelected and then sets the Boolean state to false.
 */
package app.ui.batches

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LocationListItemContent(
    private val items: List<String>,
    private val onLocationSelected: (String) -> Unit,
    private val state: MutableState<Boolean>
) {
    @Composable
    fun renderItem(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // clickable comes before padding, so the whole 45dp box, padding included, responds to
        // taps.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .clickable(
                    onClick = SelectListingLocationAction(onLocationSelected, item, state),
                )
                .padding(horizontal = 10.dp, vertical = 8.dp),
        ) {
            Text(text = item, modifier = Modifier.align(Alignment.CenterStart))
        }
    }
}
