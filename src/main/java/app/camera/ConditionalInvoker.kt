package app.camera

/**
 * Usable wherever a () -> Unit is expected; enabled is fixed at construction, so false makes every
 * invoke a no-op.
 */
class ConditionalInvoker(
    private val enabled: Boolean,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.takeIf { enabled }?.invoke()
    }
}
