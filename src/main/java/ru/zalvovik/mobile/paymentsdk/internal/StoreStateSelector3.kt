/*
 * Selector function that returns the given store's current screen state unchanged.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object StoreStateSelector3 : (ScreenStore) -> ScreenStore.ScreenState {
    override fun invoke(store: ScreenStore): ScreenStore.ScreenState {
        return store.state
    }
}
