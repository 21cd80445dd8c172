/*
 * Adapts Retrofit calls by wrapping each in ResultCall and reports resultType as the body type the
 * converter should parse.
 */
package ixdavel.andriod.lanteza.core.data.network.networkHandler

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class ResultCallAdapter(
    private val resultType: Type
) : CallAdapter<Type, Call<ApiResult<Type>>> {
    override fun responseType(): Type =
        resultType

    override fun adapt(call: Call<Type>): Call<ApiResult<Type>> =
        ResultCall(
            call
        )
}
