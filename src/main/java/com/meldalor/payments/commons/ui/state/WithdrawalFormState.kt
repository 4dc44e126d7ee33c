/*
 * Models the withdrawal form as one of four states: loading, deposit required, an error carrying
 * error data, or data holding view objects.
 */
package com.meldalor.payments.commons.ui.state

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.data.ErrorData

sealed class WithdrawalFormState {
    object Loading : WithdrawalFormState()

    object DepositRequired : WithdrawalFormState()

    data class Error(val errorData: ErrorData) : WithdrawalFormState()

    data class Data(val items: List<IViewObject>) : WithdrawalFormState()
}
