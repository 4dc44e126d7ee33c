/*
 * Contract the deposit settings view model exposes to its view. Besides the LiveData below, it
 * carries the use case's Interaction methods and the footer delegate's members, so one object
 * handles UI events, footer control and screen state.
 */
package com.meldalor.paymentsettings.impl.fon.ui.viewmodel.depositsettings

import androidx.lifecycle.LiveData

import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.paymentsettings.commons.ui.usecase.IDepositSettingsUC

interface IDepositSettingsViewModel :
    IViewModel,
    IDepositSettingsUC.Interaction,
    IFooterVMDelegate {

    /**
     * The implementation can post an empty list here when neither tab is enabled.
     */
    val tabs: LiveData<List<DepositSettingsTab>>

    val cardWalletItems: LiveData<List<IViewObject>>

    val receiptItems: LiveData<List<IViewObject>>

    val errorDialogMessage: LiveData<IErrorData>

    val globalLoadingVisibility: LiveData<Boolean>

    fun onNewCardWalletClicked()

    fun onAuthClicked()

}
