/*
 * Failure result holding a numeric code and message; setErrorInfo copies the request's URL,
 * method, body text and HTTP status message from a Retrofit response for diagnostics.
 */
package ixdavel.andriod.lanteza.core.data.network.networkHandler

import retrofit2.Response

class ApiError<T: Any>(val code: Int, val message: String?): ApiResult<T> {
    var mPlatformMessage: String? = null
    var mUrl: String? = null
    var mApiMessage: String? = null
    var mMethod: String? = null
    var mErrorRequest: String? = null

    fun setErrorInfo(response: Response<T>, error: String?){
        mUrl = response.raw().request.url.toString()
        mMethod = response.raw().request.method
        mErrorRequest = getRequest(response.raw().request.body)
        mApiMessage = response.raw().message
        mPlatformMessage = error
    }

}
