/*
 * Declares the contract for the deposit settings screen logic: shared streams expose the error
 * dialog message, the receipt channel and card wallet states and a global loading flag, while each
 * caller creates its own Interaction, bound to a scopes provider, to pass UI events in.
 */
package com.meldalor.paymentsettings.commons.ui.usecase

import androidx.lifecycle.LiveData
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.IErrorData
import com.meldalor.paymentsettings.commons.domain.depositsettings.event.InternalDepositSettingsUiEvent
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.CardWalletState
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.ReceiptChannelState
import io.reactivex.Observable

interface IDepositSettingsUC {

    val errorDialogMessage: LiveData<IErrorData>
    val rxReceiptChannelState: Observable<ReceiptChannelState>
    val rxCardWalletState: Observable<CardWalletState>
    val rxGlobalLoadingVisibility: Observable<Boolean>

    fun createInteraction(scopesProvider: IScopesProvider): Interaction

    interface Interaction {

        fun isEditMode(): Boolean

        fun handleUiEvent(event: InternalDepositSettingsUiEvent)
    }
}
