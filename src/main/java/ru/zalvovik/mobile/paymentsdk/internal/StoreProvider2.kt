/*
 * Each call builds a new ApiProvider2 using the OkHttp client from NetworkModule.getInstance().
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object StoreProvider2 : () -> ApiProvider2 {

    override operator fun invoke(): ApiProvider2 {
        return ApiProvider2(okHttpClientProvider = NetworkModule.getInstance().okHttpClient)
    }
}
