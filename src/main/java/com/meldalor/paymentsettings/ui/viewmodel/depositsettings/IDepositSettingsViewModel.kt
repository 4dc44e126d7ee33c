/*
 * Read-only view contract for the deposit settings screen. It exposes two item lists, the loading
 * flag and the error message as LiveData, plus two click handlers and the use case's interaction
 * methods.
 */
package com.meldalor.paymentsettings.ui.viewmodel.depositsettings

import androidx.lifecycle.LiveData

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.paymentsettings.domain.depositsettings.usecase.IDepositSettingsUC

interface IDepositSettingsViewModel: IViewModel,
    IDepositSettingsUC.Interaction
{
    val cardWalletItems: LiveData<List<IViewObject>>
    val receiptItems: LiveData<List<IViewObject>>

    val globalLoadingVisibility: LiveData<Boolean>
    // Nullable, so observers must handle a null value.
    val errorDialogMessage: LiveData<ErrorData?>

    fun onNewCardWalletClicked()
    fun onAuthClicked()
}
