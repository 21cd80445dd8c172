/*
 * Chainable handlers on ApiResult. Each runs its block only for the matching outcome, logs it and
 * returns a result, so calls such as onSuccess{}.onError{}.onException{} can be strung together.
 */
@file:JvmName("ApiResultExtensionsKt")

package ixdavel.andriod.lanteza.core.data.network.networkHandler

import android.database.sqlite.SQLiteConstraintException
import android.util.Log

suspend fun <T: Any> ApiResult<T>.onSuccess(
    executable: suspend (T) -> Unit
): ApiResult<T> {
    try {
        if (this is ApiSuccess){
            executable(data)
        }
    } catch (e: Exception) {
        Log.d("API_SUCCESS_EXCEPTION", "${e::class.simpleName} ${e.message}")
        // A SQLiteConstraintException from the block still counts as success, as a new ApiSuccess
        // without request details. Any other exception turns the result into an ApiException for a
        // later onException.
        return if (e is SQLiteConstraintException) ApiSuccess<T>((this as ApiSuccess<T>).data)
        else ApiException<T>(e)
    }
    return this
}

suspend fun <T: Any> ApiResult<T>.onException(
    executable: suspend (Exception) -> Unit
): ApiResult<T> {
    if (this is ApiException){
        Log.d("API_EXCEPTION", e.message.toString())
        executable(e)

    }
    return this
}

suspend fun <T: Any> ApiResult<T>.onError(
    executable: suspend (Int, String?) -> Unit
): ApiResult<T> {
    if (this is ApiError){
        Log.d("API_ERROR", "$code : $message")
        executable(code, message)

    }
    return this
}
