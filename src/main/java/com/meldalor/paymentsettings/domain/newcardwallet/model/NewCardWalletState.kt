/*
 * States a new-card screen can show, built by the use case from the repository's Resource:
 * loading, an address, a prepared form, an error with its data, or not authorized when no one is
 * signed in.
 */
package com.meldalor.paymentsettings.domain.newcardwallet.model

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.payments.ui.vo.DepositFormStateVO

sealed class NewCardWalletState {

    object Loading: NewCardWalletState()

    data class Url(
        val url: String
    ): NewCardWalletState()

    data class Form(
        val form: DepositFormStateVO
    ): NewCardWalletState()

    data class Error(
        val errorData: ErrorData
    ): NewCardWalletState()

    object NotAuthorized: NewCardWalletState()
}
