package app.ui.assignvehicle

import a0.ButtonScope
import android.content.Context
import androidx.compose.runtime.Composable
import y0.Text

class ResourceLabelButton(
    private val context: Context
) : @Composable (ButtonScope.() -> Unit) {
    @Composable
    private fun renderButton() {
        // The text is resolved through the given Context, so it follows that context's locale.
        Text(
            text = context.getString(app.R.string.add_from_gallery_camera)
        )
    }

    @Composable
    override fun invoke(p1: ButtonScope) {
        renderButton()
    }
}
