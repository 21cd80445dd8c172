/*
 * Common type for the three network outcomes. Each property checks the concrete subclass and reads
 * its matching mutable field, so callers get the URL, request body text, messages and method
 * without checking the outcome type first. The fields stay null until setErrorInfo is called.
 */
package ixdavel.andriod.lanteza.core.data.network.networkHandler

sealed interface ApiResult<T: Any> {
    val url: String?
        get() = when (this) {
            is ApiSuccess -> mUrl
            is ApiError -> mUrl
            is ApiException -> mUrl
        }

    val request: String?
        get() = when (this) {
            is ApiSuccess -> mErrorRequest
            is ApiError -> mErrorRequest
            is ApiException -> mErrorRequest
        }

    val platformMessage: String?
        get() = when (this) {
            is ApiSuccess -> mPlatformMessage
            is ApiError -> mPlatformMessage
            is ApiException -> mPlatformMessage
        }

    val apiMessage: String?
        get() = when (this) {
            is ApiSuccess -> mApiMessage
            is ApiError -> mApiMessage
            is ApiException -> mApiMessage
        }

    val method: String?
        get() = when (this) {
            is ApiSuccess -> mMethod
            is ApiError -> mMethod
            is ApiException -> mMethod
        }

}
