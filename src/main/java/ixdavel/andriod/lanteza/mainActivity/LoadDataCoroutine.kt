/*
 * Forwards to mainViewModel.dispatchPendingSync and adds no logic of its own.
 */
package ixdavel.andriod.lanteza.mainActivity

internal suspend fun loadData(compose: MainActivityCompose) {
    with(compose){
        mainViewModel.dispatchPendingSync()
    }
}
