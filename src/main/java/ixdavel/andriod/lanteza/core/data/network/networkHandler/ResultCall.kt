/*
 * Wraps a Retrofit Call<T> so asynchronous callers receive an ApiResult<T> instead of a raw body
 * or failure callback. Cancel, clone, request, timeout and state queries delegate to the wrapped
 * call. Enqueue reports both outcomes through the caller's onResponse as a successful Response
 * that carries an ApiResult.
 */
package ixdavel.andriod.lanteza.core.data.network.networkHandler

import android.util.Log
import com.squareup.moshi.JsonDataException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class ResultCall<T : Any>(private val proxy: Call<T>) : Call<ApiResult<T>> {
    override fun cancel() =
        proxy.cancel()

    override fun clone() =
        ResultCall(proxy.clone())

    override fun enqueue(callback: Callback<ApiResult<T>>) =
        proxy.enqueue(object : Callback<T> {
            // An IOException becomes NoInternetException, while JSON data errors and anything else
            // are wrapped in a plain Exception. Error info from the failed call is then attached.
            override fun onFailure(call: Call<T>, t: Throwable) {
                Log.d("API_EXCEPTION", t.message.toString())
                val apiException =
                    when (t) {
                        is JsonDataException -> ApiException<T>(Exception(t))
                        is IOException -> ApiException<T>(NoInternetException())
                        else -> ApiException<T>(Exception(t))
                    }.also { apiException ->
                        apiException.setErrorInfo(call, apiException.e.message)
                    }

                callback.onResponse(
                    this@ResultCall,
                    Response.success(
                        apiException
                    ))
            }

            // Retrofit calls this for every HTTP response, error status codes included, so
            // handleApi builds the ApiResult.
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callback.onResponse(
                    this@ResultCall,
                    Response.success(handleApi { response }))
            }
        })

    override fun execute(): Response<ApiResult<T>> =
        TODO()

    override fun isCanceled() =
        proxy.isCanceled

    override fun isExecuted() =
        proxy.isExecuted

    override fun request(): Request =
        proxy.request()

    override fun timeout(): Timeout =
        proxy.timeout()
}
