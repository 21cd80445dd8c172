/*
 * Turns off the expense ViewModel's loading flag when invoked as a suspend call.
 */
package app.trip.nav

import expense.viewmodel.ExpenseViewModel

class CloseSheetAction(
    private val viewModel: ExpenseViewModel) {
    suspend operator fun invoke() {
        viewModel.setLoading(false)
    }
}
