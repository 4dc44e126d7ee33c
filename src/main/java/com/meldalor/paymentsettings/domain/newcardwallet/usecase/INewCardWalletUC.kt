/*
 * Contract for the new-card screen logic: observers read the shared state stream, and each scope
 * gets its own Interaction to send load events. Requests started through an Interaction are tied
 * to the scope provider passed in.
 */
package com.meldalor.paymentsettings.domain.newcardwallet.usecase

import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.paymentsettings.domain.newcardwallet.event.InternalNewCardWalletUiEvent
import com.meldalor.paymentsettings.domain.newcardwallet.model.NewCardWalletState

import io.reactivex.Observable

interface INewCardWalletUC {

    fun createInteraction(scopesProvider: IScopesProvider): Interaction

    val rxNewCardWalletState: Observable<NewCardWalletState>

    interface Interaction {

        fun handleUiEvent(event: InternalNewCardWalletUiEvent)
    }
}
