/*
 * Two-state visibility flag; isVisible is true only for Visible.
 */
package app.ui.main

sealed class VisibilityState {
    data object Visible : VisibilityState()
    data object Hidden : VisibilityState()

    val isVisible: Boolean
        get() = this is Visible
}
