/*
 * Applies legal-info results to the screen state, each result copying the state with one field
 * replaced and the rest unchanged.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Reducer

internal class LegalInfoReducer :
    Reducer<ScreenStore.ScreenState, LegalInfoStoreFactory.LegalInfoResult> {

    override fun ScreenStore.ScreenState.reduce(msg: LegalInfoStoreFactory.LegalInfoResult): ScreenStore.ScreenState {
        // The when is exhaustive over the sealed result class, so a new result subtype needs a
        // branch here before it compiles.
        return when (msg) {
            is LegalInfoStoreFactory.LegalInfoResult.LegalInfoItemsChanged -> copy(items = msg.items)
            is LegalInfoStoreFactory.LegalInfoResult.LoadingChanged -> copy(isLoading = msg.isLoading)
            is LegalInfoStoreFactory.LegalInfoResult.SbpLogoVisibilityChanged -> copy(showSbpLogo = msg.isSbpLogoVisible)
        }
    }
}
