package ru.zalvovik.mobile.paymentsdk.internal

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device identity the server gave at initialisation to every request; nothing is added
 * while none is stored.
 */
internal class DeviceIdentityInterceptor(
    private val deviceIdentity: ValueHolder,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val identity = deviceIdentity.value
        val request = if (identity.isNullOrBlank()) {
            chain.request()
        } else {
            chain.request().newBuilder().header(HEADER, identity).build()
        }
        return chain.proceed(request)
    }

    companion object {
        const val HEADER = "X-Device-Identity"
    }
}
