/*
 * Successful result carrying the parsed body; setErrorInfo records the request URL, method, body
 * text and HTTP status message, filling the same diagnostic fields as the failure types.
 */
package ixdavel.andriod.lanteza.core.data.network.networkHandler

import retrofit2.Response

class ApiSuccess<T: Any>(val data: T): ApiResult<T> {
    var mPlatformMessage: String? = null
    var mUrl: String? = null
    var mApiMessage: String? = null
    var mMethod: String? = null
    var mErrorRequest: String? = null

    fun setErrorInfo(response: Response<T>){
        mUrl = response.raw().request.url.toString()
        mMethod = response.raw().request.method
        mErrorRequest = getRequest(response.raw().request.body)
        mApiMessage = response.raw().message
        mPlatformMessage = "Success 0"
    }
}
