/*
 * OkHttp interceptor that adds a JSON Content-Type header to every outgoing request before passing
 * it down the chain.
 */
package ixdavel.andriod.lanteza.core.data.network.networkHandler

import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
        return chain.proceed(builder.build())
    }
}
