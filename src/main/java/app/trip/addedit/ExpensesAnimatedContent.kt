/*
 * Picks the expenses button body from isEmpty: a plain add-expenses label when true, otherwise the
 * summary drawn by ExpensesButtonContent. Both branches fire the same onAddExpenseClick.
 * renderContent is a member extension on AnimatedContentScope, so it is called inside an
 * AnimatedContent content lambda, with the instance brought into scope by apply.
 */
package app.trip.addedit

import ixdavel.andriod.lanteza.R
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixdavel.andriod.lanteza.core.data.organisation.model.OrganisationEntity
import ixdavel.andriod.lanteza.core.domain.trip.model.TripItem

class ExpensesAnimatedContent(
    private val onAddExpenseClick: () -> Unit,
    private val item: TripItem,
    private val entity: OrganisationEntity?
) {
    @Composable
    fun AnimatedContentScope.renderContent(isEmpty:Boolean){
        if (isEmpty) {
            Button(
                onClick = {
                    onAddExpenseClick()
                },
                shape = MaterialTheme.shapes.small
            ) {
                Text(stringResource(id = R.string.add_expenses))
            }
        } else {
            Button(
                onClick = {
                    onAddExpenseClick()
                },
                shape = MaterialTheme.shapes.small
            ) {
                // apply makes the new instance the receiver, so its member extension
                // renderExpensesButton can be called in the Button's row content.
                ExpensesButtonContent(item, entity).apply {
                    renderExpensesButton()
                }
            }
        }
    }
}
