/*
 * Deposit form UI state: loading until a DepositForm arrives.
 */
package com.meldalor.payments.ui.vo

import com.meldalor.payments.domain.model.DepositForm

sealed class DepositFormState {

    object Loading: DepositFormState()
    data class Data(val form: DepositForm): DepositFormState()
}
