/*
 * Returns a copy of the store's current state with password cleared and all other fields
 * unchanged.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object StateResetRegistrar : (SignInStore) -> SignInStore.State {
    override fun invoke(storeProxy: SignInStore): SignInStore.State {
        return storeProxy.state.copy(password = "")
    }
}
