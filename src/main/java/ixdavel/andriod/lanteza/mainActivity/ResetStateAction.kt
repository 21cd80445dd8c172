/*
 * Collapses the multi-fab by setting the view model's fab state to FabState.Collapsed.
 */
package ixdavel.andriod.lanteza.mainActivity

internal class ResetStateAction(private val compose: MainActivityCompose) {
    fun resetState() {
        with(compose){
            mainViewModel.setMultiFabState(multiFabState = FabState.Collapsed)
        }
    }
}
