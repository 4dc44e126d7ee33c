/*
 * Screen payload that marks a payment flow as a deposit or a withdrawal. The companion factories
 * fill only the nested payload that matches the type and leave the other one null.
 */
package com.meldalor.payments.ui.data

import com.meldalor.navigation.android.screen.BaseScreenPayload
import kotlinx.android.parcel.Parcelize

@Parcelize
class PaymentPayload(
    val type: Type,
    val depositPayload: DepositPayload?,
    val withdrawalPayload: WithdrawalPayload?
) : BaseScreenPayload() {
    companion object {
        /**
         * The default null lets callers set only the type, which leaves both nested payloads null.
         */
        fun deposit(depositPayload: DepositPayload? = null) = PaymentPayload(
            type = PaymentPayload.Type.DEPOSIT,
            depositPayload = depositPayload,
            withdrawalPayload = null
        )

        fun withdrawal(withdrawalPayload: WithdrawalPayload? = null) = PaymentPayload(
            type = PaymentPayload.Type.WITHDRAWAL,
            depositPayload = null,
            withdrawalPayload = withdrawalPayload
        )
    }

    enum class Type {
        DEPOSIT,
        WITHDRAWAL
    }
}
