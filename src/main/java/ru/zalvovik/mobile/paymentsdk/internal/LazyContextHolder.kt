/*
 * Builds one MerchantInfoStorage from the host context on first access to lazyId.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class LazyContextHolder(private val host: ScreenDependencies){

    private val lazy = lazy {
        MerchantInfoStorage(host.context)
    }
    val lazyId by lazy
}
