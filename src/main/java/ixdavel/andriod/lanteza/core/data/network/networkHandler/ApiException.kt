/*
 * Result wrapping a thrown exception, with optional request details for diagnostics. One
 * setErrorInfo reads them from a received response; the other reads them from a Call when no
 * response exists.
 */
package ixdavel.andriod.lanteza.core.data.network.networkHandler

import retrofit2.Call
import retrofit2.Response

class ApiException<T: Any>(val e: Exception): ApiResult<T> {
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

    fun setErrorInfo(call: Call<T>, error: String?){
        mUrl = call.request().url.toString()
        mMethod = call.request().method
        mErrorRequest = getRequest(call.request().body)
        // A Call carries no server reply, so there is no status message to record.
        mApiMessage = null
        mPlatformMessage = error
    }

}
