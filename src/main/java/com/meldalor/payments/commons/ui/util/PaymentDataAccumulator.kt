/*
 * Keeps exactly one Deposit and one Withdrawal holder per accumulator instance, so every caller
 * sharing the accumulator reads and writes the same values until clearData resets them.
 */
package com.meldalor.payments.commons.ui.util

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.money.api.domain.Amount

class PaymentDataAccumulator : IPaymentDataAccumulator {
    override val deposit: IPaymentDataAccumulator.Deposit = Deposit()
    override val withdrawal: IPaymentDataAccumulator.Withdrawal = Withdrawal()

    class Deposit : IPaymentDataAccumulator.Deposit {
        override var amount: Amount? = null
        private var targetDisplayId: IStringVO? = null

        override fun setTargetDisplayId(targetDisplayId: IStringVO?) {
            this.targetDisplayId = targetDisplayId
        }

        // Resets only amount, so a target display id set earlier is kept across clears.
        override fun clearData() {
            amount = null
        }
    }

    class Withdrawal : IPaymentDataAccumulator.Withdrawal {
        /**
         * Null means no ticket has been recorded yet, and clearData returns it to that state.
         */
        override var ticketId: Long? = null
        override var amount: Amount? = null
        override var facilityName: IStringVO? = null
        override var targetDisplayId: IStringVO? = null

        /**
         * Every field is reset, so a following withdrawal starts without the previous values.
         */
        override fun clearData() {
            ticketId = null
            amount = null
            facilityName = null
            targetDisplayId = null
        }
    }
}
