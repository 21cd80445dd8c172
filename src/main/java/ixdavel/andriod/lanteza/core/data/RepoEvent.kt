/*
 * Defines the repository event base type, its type checks, and chainable handler extensions that
 * run a callback only when the event has the matching subtype.
 */
package ixdavel.andriod.lanteza.core.data

import androidx.compose.material3.SnackbarDuration

sealed class RepoEvent {

    fun isIdeal() = this is RepoIdeal

    fun isLoading() = this is RepoLoading

    fun isSuccess() = this is RepoSuccess || this is RepoSuccessWithData<*>

    fun isError() = this is RepoError
}

/**
 * Every handler returns the same event, so handlers chain and only the one matching the event's
 * type runs. onSuccess runs for both kinds of success, as isSuccess counts them.
 */
fun RepoEvent.onSuccess(executable: (message: String) -> Unit) = this.also {
    if (it is RepoSuccess) {
        executable(it.message)
    } else if (it is RepoSuccessWithData<*>) {
        executable(it.message)
    }
}

/**
 * Runs only when data is an instance of T. A success event whose data has another type is skipped
 * silently, though onSuccess would still fire for it.
 */
inline fun <reified T> RepoEvent.onSuccessWithData(executable: (message: String, data: T) -> Unit) =
    this.also {
        if (it is RepoSuccessWithData<*> && it.data is T) {
            executable(it.message, it.data)
        }
    }

fun RepoEvent.onError(executable: (error: String) -> Unit) = this.also {
    if (it is RepoError) {
        // A null message reaches the callback as an empty string, here and in onDetailedError.
        executable(it.error ?: "")
    }
}

fun RepoEvent.onDetailedError(executable: (error: String, showToast: Boolean, duration: SnackbarDuration, action: RepoErrorAction?) -> Unit) =
    this.also {
        if (it is RepoError) {
            // errorAction is never null here, even though the callback parameter accepts null.
            executable(it.error ?: "", it.showToast, it.duration, it.errorAction)
        }
    }

fun RepoEvent.onLoading(executable: () -> Unit) = this.also {
    when (it) {
        is RepoLoading -> executable()
        else -> Unit
    }
}

fun RepoEvent.onIdeal(executable: () -> Unit) = this.also {
    when (it) {
        is RepoIdeal -> executable()
        else -> Unit
    }
}
