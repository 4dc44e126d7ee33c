/*
 * Appends a User-Agent header carrying the injected value to every request before passing it on.
 */
package com.meldalor.core.network.api.network.interceptor

import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.Response

class MeldalorRequestIterceptor @Inject constructor(
    @Named("USER_AGENT") private val userAgent: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .headers(
                    chain.request().headers.newBuilder()
                        .add("User-Agent", userAgent)
                        .build()
                )
                .build()
        )
}
