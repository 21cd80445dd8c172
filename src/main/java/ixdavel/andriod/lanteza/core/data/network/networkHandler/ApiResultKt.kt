/*
 * Turns a Retrofit call into an ApiResult. handleApi runs the call, maps IO failures to
 * NoInternetException and turns wrapper bodies whose success flag is 0 into ApiError. It attaches
 * request details through getRequest, which writes an OkHttp request body out as UTF-8 text.
 */
@file:JvmName("ApiResultKt")

package ixdavel.andriod.lanteza.core.data.network.networkHandler

import java.io.IOException

import kotlin.text.Charsets

import ixdavel.andriod.lanteza.core.data.ulf.remote.response.CoreDataULFResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponse
import ixdavel.andriod.lanteza.core.data.ulf.remote.response.ULFResponseMulti

import okhttp3.RequestBody

import retrofit2.HttpException
import retrofit2.Response

internal fun getRequest(requestBody: RequestBody?): String{
    // Returned unchanged if writing or reading the body throws.
    var request = "Error converting request"
    try {
        val buffer = okio.Buffer()
        if (requestBody != null) {
            requestBody.writeTo(buffer)
        }
        request = buffer.readString(Charsets.UTF_8)

    } catch (e: Exception) {
        // the fallback text is returned
    }
    return request
}


fun <T: Any> handleApi(
    execute: () -> Response<T>
): ApiResult<T> {
    // An IOException here means no response exists, so the result carries no request details.
    val response = try {
        execute()
    } catch (exceptionHandler: IOException) {
        return ApiException<T>(NoInternetException())
    }
    lateinit var res: ApiResult<T>
    try {
        val resp = response
        val body = resp.body()
        // A 2xx status with a null body falls through to the ApiError branch, using the HTTP code
        // and message.
        if (resp.isSuccessful && body != null) {
            // These wrapper types can report failure inside a 2xx reply; success 0 becomes
            // ApiError with the body's own code and message.
            if(body is ULFResponse<*> && body.success == 0){
                return ApiError<T>(body.code, body.message).apply { setErrorInfo(response, "Api success 0") }
            }
            if(body is ULFResponseMulti<*, *> && body.success == 0){
                return ApiError<T>(body.code, body.message).apply { setErrorInfo(response, "Api success 0") }
            }
            if(body is CoreDataULFResponse && body.success == 0){
                return ApiError<T>(body.code, body.message).apply { setErrorInfo(response, "Api success 0") }
            }
            res =  ApiSuccess<T>(body).apply { setErrorInfo(response) }
        }
        else {
            res = ApiError<T>(response.code(), response.message()).apply { setErrorInfo(response, "Body is null") }
        }
    } catch (exceptionHandler: HttpException) {
        res = ApiError<T>(exceptionHandler.code(), exceptionHandler.message()).apply { setErrorInfo(response, exceptionHandler.message()) }
    } catch (exceptionHandler: IOException) {
        res = ApiException<T>(NoInternetException()).apply { setErrorInfo(response, exceptionHandler.message) }
    } catch (exceptionHandler: Exception) {
        res = ApiException<T>(exceptionHandler).apply { setErrorInfo(response, exceptionHandler.message) }
    }
    return res
}
