/*
 * Declares the contract for the new-card-wallet screen's view model: it exposes the screen state
 * as LiveData, opens a web redirect or a form, and also takes on the use case's interaction,
 * router event and footer delegate contracts.
 */
package com.meldalor.paymentsettings.impl.fon.ui.viewmodel.newcardwallet

import androidx.lifecycle.LiveData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.form.impl.fon.sdklegacy.model.Form
import com.meldalor.paymentsettings.commons.domain.newcardwallet.model.NewCardWalletState
import com.meldalor.paymentsettings.commons.domain.routing.IDepositSettingsRouterEventProducer
import com.meldalor.paymentsettings.commons.ui.usecase.INewCardWalletUC

interface INewCardWalletViewModel :
    IViewModel,
    INewCardWalletUC.Interaction,
    IDepositSettingsRouterEventProducer,
    IFooterVMDelegate {

    val newCardWalletState: LiveData<NewCardWalletState>

    fun openWebRedirect(url: String)

    fun openForm(form: Form)
}
