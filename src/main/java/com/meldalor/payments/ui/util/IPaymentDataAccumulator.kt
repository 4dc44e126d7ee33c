/*
 * Exposes one mutable withdrawal record whose nullable fields can be set independently and reset
 * together through clearData.
 */
package com.meldalor.payments.ui.util

import com.meldalor.core.domain.Amount
import com.meldalor.core.vo.StringVO

interface IPaymentDataAccumulator {

    val withdrawal: Withdrawal

    interface Withdrawal {

        fun clearData()

        var ticketId: Long?

        var amount: Amount?

        var facilityName: StringVO?

        var targetDisplayId: StringVO?
    }
}
