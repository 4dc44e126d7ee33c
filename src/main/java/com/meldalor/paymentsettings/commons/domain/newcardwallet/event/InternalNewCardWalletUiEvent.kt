/*
 * Events that trigger the first or a repeated data load.
 */
package com.meldalor.paymentsettings.commons.domain.newcardwallet.event

sealed class InternalNewCardWalletUiEvent {

    object LoadData: InternalNewCardWalletUiEvent()

    object RetryLoadData: InternalNewCardWalletUiEvent()
}
