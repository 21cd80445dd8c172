/*
 * Binds a fixed position to onItemClick, so calling invoke() runs onItemClick(position).
 */
package app.inspection.submission

internal class ClickAction(val onItemClick: (Int) -> Unit, val position: Int) : () -> Unit {
    override fun invoke() = onItemClick(position)
}
