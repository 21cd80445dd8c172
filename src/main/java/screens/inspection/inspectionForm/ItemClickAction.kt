/*
 * Wraps a form click callback and one form as a no-argument action that calls the callback with
 * that form.
 */
package screens.inspection.inspectionForm

import ixdavel.andriod.lanteza.core.domain.inspection.model.InspectionFormItem

class ItemClickAction(
    private val onClick: (InspectionFormItem) -> Unit,
    private val item: InspectionFormItem
) : () -> Unit {
    override fun invoke() { onClick(item) }
}
