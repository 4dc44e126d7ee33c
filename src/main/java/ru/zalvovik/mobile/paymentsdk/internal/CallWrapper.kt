/*
 * Wraps a Retrofit call so that an asynchronous response whose body is a BaseResponse with ERROR
 * status reaches the caller's onFailure as an ApiException instead of reaching onResponse. Only
 * enqueue puts in CallbackWrapper. Every other method delegates straight to the source call, so
 * execute returns the raw response without this conversion.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse

/**
 * Оболочка вызова, превращающая BaseResponse со статусом ERROR в ошибку колбека
 */
internal class CallWrapper<T>(private val sourceCall: Call<T?>) : Call<T?> {

    /**
     * Adapts the caller's callback, and the casts below only drop the nullable marker from the
     * type argument.
     */
    internal class CallbackWrapper<T>(
        private val callback: Callback<T>
    ) : Callback<T?> {

        @Suppress("UNCHECKED_CAST")
        override fun onResponse(call: Call<T?>, response: Response<T?>) {
            if (response.isSuccessful) {
                when (val body = response.body()) {
                    is BaseResponse<*> -> {
                        // A body whose status equals ResultStatus.ERROR's value becomes a failure
                        // even though the HTTP response itself was successful.
                        if (body.status == ResultStatus.ERROR.value) {
                            // Precondition: a body with error status must carry an error object,
                            // or this line throws inside the callback.
                            val error = body.error!!
                            // Only the exact header value "true" sets needCaptcha, and a missing
                            // header gives false.
                            val isCaptchaRequired =
                                response.headers()["x-is-captcha-required"] == "true"
                            val exception = ApiException(
                                message = error.description,
                                errorCode = error.errorCode,
                                errorData = error.errorResponseData,
                                needCaptcha = isCaptchaRequired,
                                constraintViolations = error.constraintViolations
                            )
                            callback.onFailure(call as Call<T>, exception)
                        } else {
                            callback.onResponse(call as Call<T>, response as Response<T>)
                        }
                    }
                    else -> callback.onResponse(call as Call<T>, response as Response<T>)
                }
            } else {
                // Non-2xx responses pass through unchanged, which leaves HTTP-level errors to the
                // caller's callback.
                callback.onResponse(call as Call<T>, response as Response<T>)
            }
        }

        override fun onFailure(call: Call<T?>, t: Throwable) {
            callback.onFailure(call as Call<T>, t)
        }
    }

    override fun clone(): Call<T?> = sourceCall.clone()

    override fun execute(): Response<T?> = sourceCall.execute()

    override fun enqueue(callback: Callback<T?>) {
        sourceCall.enqueue(CallbackWrapper(callback as Callback<T>))
    }

    override fun isExecuted(): Boolean = sourceCall.isExecuted

    override fun cancel() {
        sourceCall.cancel()
    }

    override fun isCanceled(): Boolean = sourceCall.isCanceled

    override fun request(): Request = sourceCall.request()

    override fun timeout(): Timeout = sourceCall.timeout()
}
