/*
 * Load state of the card wallet section. It is loading, loaded with cards and optional summary
 * info, an error carrying its data, or not authorized.
 */
package com.meldalor.paymentsettings.commons.domain.depositsettings.model

import com.meldalor.core.api.data.IErrorData
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardsInfo

sealed class CardWalletState {

    object Loading : CardWalletState()

    data class Data(val cards: List<Card>, val cardsInfo: CardsInfo?) : CardWalletState()

    data class Error(val errorData: IErrorData) : CardWalletState()

    object NotAuthorized : CardWalletState()

}
