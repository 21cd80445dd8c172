package ixdavel.andriod.lanteza.mainActivity

import kotlinx.coroutines.tasks.await

internal suspend fun invokeWithValue(compose: MainActivityCompose, bool: Boolean) {
    // Only a true event starts a review, and false does nothing.
    when(bool){
        true ->
            try {
                with(compose) {
                    // The review info must be obtained before the flow can launch.
                    val reviewInfo = manager.requestReviewFlow().await()
                    manager.launchReviewFlow(this, reviewInfo).await()
                }
            } catch (e: Exception) {
                // A failed review flow is ignored.
            }
    }
}
