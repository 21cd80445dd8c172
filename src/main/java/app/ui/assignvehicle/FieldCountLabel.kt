package app.ui.assignvehicle

import C0.State
import G1.IconTint
import a0.ButtonScope
import androidx.compose.runtime.Composable
import ixdavel.andriod.lanteza.core.data.user.model.DocumentUser
import y0.Text

class FieldCountLabel(
    private val state: State<DocumentUser>
) : @Composable (ButtonScope.() -> Unit) {
    @Composable
    private fun renderContent() {
        val documentValue = getDocumentValue(state)
        // The count leaves out the "Updated date" item, and "s" is added only above one. So 1
        // gives "1 field added" and 3 gives "3 fields added".
        Text(
            text = "${documentValue.items.filter { item -> item.title != "Updated date" }.size} field${if (getDocumentValue(
                    state
                ).items.filter { item -> item.title != "Updated date" }.size > 1
            ) "s" else ""} added",
            textDecoration = IconTint.b.d()
        )
    }

    @Composable
    override fun invoke(p1: ButtonScope) {
        renderContent()
    }
}
