/*
 * Draws one lazy-list row from a list of strings: the string at the given index fills a text in a
 * row, followed by a one-dp divider in the theme's onSurface colour.
 */
package app.faultcode.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * items is a var, and each draw reads it again by index.
 */
class IndexedTextItem(public var items:List<String>) {
    @Composable

    fun drawIndexedItem(item: LazyItemScope,index:Int){
         // An index outside items makes get throw IndexOutOfBoundsException.
         val item:String
             = items.get(index)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) comes from the Row scope and lets the text take the row's remaining
            // width.
            Text(
                text = item,
                modifier = Modifier.weight(1f)
                    .padding(vertical = 10.dp),
                style = MaterialTheme.typography.body1
            )

        }
        Divider(thickness = 1.dp, color = MaterialTheme.colors.onSurface)

    }
}
