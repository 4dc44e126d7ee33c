/*
 * Load state of the card list: loading, the loaded cards, a failure with its `ErrorData`, or not
 * authorized.
 */
package com.meldalor.paymentsettings.domain.depositsettings.model

import com.meldalor.data.wrapper.ErrorData

sealed class CardWalletState {
    object Loading : CardWalletState()
    data class Data(val cards: List<Card>) : CardWalletState()
    data class Error(val errorData: ErrorData) : CardWalletState()
    object NotAuthorized : CardWalletState()
}
