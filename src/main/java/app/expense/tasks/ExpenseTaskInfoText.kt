/*
 * Holds a fixed string and renders it as a single Material 3 Text.
 */
package app.expense.tasks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ExpenseTaskInfoText(private val text: String) {

    @Composable
    fun Content() {
        Text(text = text)
    }
}
