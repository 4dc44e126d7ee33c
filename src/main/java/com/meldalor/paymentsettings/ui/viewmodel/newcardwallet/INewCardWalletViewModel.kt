/*
 * Declares what a new-card-wallet screen binds to. It observes newCardWalletState and can push a
 * web redirect or a form into that state. It also exposes the use case's Interaction calls and
 * emits deposit-settings routing events.
 */
package com.meldalor.paymentsettings.ui.viewmodel.newcardwallet

import androidx.lifecycle.LiveData
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.paymentsettings.domain.newcardwallet.model.NewCardWalletState
import com.meldalor.paymentsettings.domain.newcardwallet.usecase.INewCardWalletUC
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouterEventProducer
import com.meldalor.sdk.form.model.Form

interface INewCardWalletViewModel : IViewModel,
    INewCardWalletUC.Interaction,
    IDepositSettingsRouterEventProducer {

    /**
     * - [NewCardWalletState.Url] отобразить экран с вебкой
     * - [NewCardWalletState.Form] отобразить экран с формой
     */
    val newCardWalletState: LiveData<NewCardWalletState>

    fun openWebRedirect(url: String)

    fun openForm(form: Form)

}
