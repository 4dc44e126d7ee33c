/*
 * Withdrawal form UI state, where DepositRequired is a separate case with no payload.
 */
package com.meldalor.payments.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.data.wrapper.ErrorData

sealed class WithdrawalFormState {

    object Loading: WithdrawalFormState()
    object DepositRequired: WithdrawalFormState()
    /**
     * Keeps the raw ErrorData rather than a prepared problem view.
     */
    data class Error(val errorData: ErrorData): WithdrawalFormState()
    data class Data(val items: List<IViewObject>): WithdrawalFormState()
}
