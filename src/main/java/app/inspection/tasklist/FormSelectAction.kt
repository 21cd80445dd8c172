package app.inspection.tasklist

/** Click action for a form row: runs the first callback, then passes the form id to the second. */
class FormSelectAction(
    private val onFirst: () -> Unit,
    private val onSecond: (String) -> Unit,
    private val value: String
) : () -> Unit {
    /**
     * onFirst always runs before onSecond receives the stored form id.
     */
    override fun invoke() { onFirst(); onSecond(value) }
}
