/*
 * Declares mutable holders where deposit and withdrawal steps store amounts, identifiers and names
 * for later steps to read, with clearData resetting a holder between runs.
 */
package com.meldalor.payments.commons.ui.util

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.money.api.domain.Amount

/**
 * Holds intermediate data for the deposit and withdrawal flows.
 */
interface IPaymentDataAccumulator {
    interface Deposit {
        var amount: Amount?
        fun setTargetDisplayId(targetDisplayId: IStringVO?)
        fun clearData()
    }

    interface Withdrawal {
        var ticketId: Long?
        var facilityName: IStringVO?
        var targetDisplayId: IStringVO?
        var amount: Amount?
        fun clearData()
    }

    val deposit: Deposit
    val withdrawal: Withdrawal
}
