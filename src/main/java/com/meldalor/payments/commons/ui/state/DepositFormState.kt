/*
 * Deposit form state is either loading or holding a loaded DepositForm, with no error case.
 */
package com.meldalor.payments.commons.ui.state

import com.meldalor.payments.commons.domain.model.DepositForm

sealed class DepositFormState {
    object Loading : DepositFormState()

    data class Data(val form: DepositForm) : DepositFormState()
}
