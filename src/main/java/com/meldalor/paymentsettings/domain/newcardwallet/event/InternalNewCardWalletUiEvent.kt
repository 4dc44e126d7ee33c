/*
 * Events a screen sends to start or repeat loading the new-card data.
 */
package com.meldalor.paymentsettings.domain.newcardwallet.event

sealed class InternalNewCardWalletUiEvent {

    object LoadData: InternalNewCardWalletUiEvent()

    object RetryLoadData: InternalNewCardWalletUiEvent()
}
