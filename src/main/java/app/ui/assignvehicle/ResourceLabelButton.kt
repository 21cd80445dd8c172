/*
 * Composable label showing the add_from_gallery_camera string, resolved through the given Context;
 * invoke accepts a RowScope but does not use it.
 */
package app.ui.assignvehicle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import android.content.Context
import androidx.compose.runtime.Composable

class ResourceLabelButton(
    private val context: Context
) {
    @Composable
    private fun renderButton() {
        Text(
            text = context.getString(ixdavel.andriod.lanteza.R.string.add_from_gallery_camera)
        )
    }

    @Composable
    operator fun invoke(p1: RowScope) {
        renderButton()
    }
}
