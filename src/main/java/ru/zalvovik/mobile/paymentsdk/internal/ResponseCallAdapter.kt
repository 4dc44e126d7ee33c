/*
 * Retrofit adapter that reports the given response type and wraps each call in CallWrapper while
 * keeping the Call type.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class ResponseCallAdapter<R>(private val responseType: Type) : CallAdapter<R, Call<R>> {

    override fun responseType(): Type {
        return responseType
    }

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<R>): Call<R> = CallWrapper(call as Call<R?>) as Call<R>
}
