/*
 * Two-state menu flag: toggle returns the opposite singleton, and isExpanded is true only for
 * Expanded.
 */
package ixdavel.andriod.lanteza.mainActivity

sealed class FabState {
    object Collapsed : FabState()
    object Expanded : FabState()

    fun toggle() : FabState {
        return if (isExpanded()) Collapsed else Expanded
    }

    fun isExpanded() : Boolean {
        return this == Expanded
    }
}
