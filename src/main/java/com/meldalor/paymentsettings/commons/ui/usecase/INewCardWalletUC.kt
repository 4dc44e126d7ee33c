/*
 * Declares the new card wallet logic: one shared state stream, plus a per-caller Interaction,
 * created from a scopes provider, that takes the UI events driving that stream.
 */
package com.meldalor.paymentsettings.commons.ui.usecase

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.paymentsettings.commons.domain.newcardwallet.event.InternalNewCardWalletUiEvent
import com.meldalor.paymentsettings.commons.domain.newcardwallet.model.NewCardWalletState
import io.reactivex.Observable

interface INewCardWalletUC {

    val rxNewCardWalletState: Observable<NewCardWalletState>

    fun createInteraction(scopesProvider: IScopesProvider): Interaction

    interface Interaction {

        fun handleUiEvent(event: InternalNewCardWalletUiEvent)
    }
}
