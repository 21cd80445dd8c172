/*
 * Passes each eventsFlow value to invokeWithValue; collectLatest cancels a still-running call when
 * a newer value arrives.
 */
package ixdavel.andriod.lanteza.mainActivity

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectFlow(compose: MainActivityCompose) {
    compose.mainViewModel.eventsFlow
        .collectLatest { bool ->
            invokeWithValue(compose = compose, bool = bool)

        }

}
