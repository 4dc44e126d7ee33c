/*
 * Builds one BankDelegateFactory from the holder's store on first access, then reuses it.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class LazyRouterHolder(
    private val sourceProvider: StoreHolder,
) {
    val lazyRouter: BankDelegateFactory by lazy { BankDelegateFactory(sourceProvider.getStore()) }
}
