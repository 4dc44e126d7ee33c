/*
 * Keeps withdrawal details in one Withdrawal instance created with the accumulator, so every
 * reader of withdrawal sees the same mutable values until clearData nulls them.
 */
package com.meldalor.payments.ui.util

import com.meldalor.core.domain.Amount
import com.meldalor.core.vo.StringVO

class PaymentDataAccumulator : IPaymentDataAccumulator {

    override val withdrawal: IPaymentDataAccumulator.Withdrawal = Withdrawal()

    internal class Withdrawal : IPaymentDataAccumulator.Withdrawal {

        // Resets all four fields to null, which is also their initial state.
        override fun clearData() {
            ticketId = null
            amount = null
            facilityName = null
            targetDisplayId = null
        }

        override var ticketId: Long? = null
        override var amount: Amount? = null
        override var facilityName: StringVO? = null
        override var targetDisplayId: StringVO? = null
    }
}
