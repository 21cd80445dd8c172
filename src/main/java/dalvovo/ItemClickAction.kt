package dalvovo

import ixdavel.andriod.lanteza.core.domain.inspection.model.DalvoVoItem

/**
 * Binds one form to the click callback so it can be passed as a no-argument click handler.
 */
class ItemClickAction(
    private val onClick: (DalvoVoItem) -> Unit,
    private val item: DalvoVoItem
) : () -> Unit {
    override fun invoke() { onClick(item) }
}
