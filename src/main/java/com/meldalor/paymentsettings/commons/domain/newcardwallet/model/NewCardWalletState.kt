/*
 * UI states of the new-card flow: loading, a URL or deposit form to show, an error with its data,
 * or not authorized.
 */
package com.meldalor.paymentsettings.commons.domain.newcardwallet.model

import com.meldalor.core.api.data.IErrorData
import com.meldalor.payments.commons.ui.vo.DepositFormStateVO

sealed class NewCardWalletState {

    object Loading : NewCardWalletState()

    data class Url(val url: String) : NewCardWalletState()
    data class Form(val form: DepositFormStateVO) : NewCardWalletState()

    data class Error(val errorData: IErrorData) : NewCardWalletState()

    object NotAuthorized : NewCardWalletState()
}
