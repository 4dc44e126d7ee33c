package com.solrerix.domain.history.model

import com.meldalor.coupon.api.domain.data.CouponInfo
import com.meldalor.coupon.commons.network.query.CalculateConditionsResponse

/**
 * Copies every field of an existing CouponInfo so a history entry can carry a sell condition and
 * be marked sold.
 */
class ExtendedCouponInfo(original: CouponInfo) : CouponInfo(
    marker = original.marker,
    state = original.state,
    kind = original.kind,
    _currency = original._currency,
    _win = original._win,
    _bonusAccountWin = original._bonusAccountWin,
    _sum = original._sum,
    _bonusAccountSum = original._bonusAccountSum,
    regTime = original.regTime,
    calcTime = original.calcTime,
    _outcome = original._outcome,
    _bonusAccountOutcome = original._bonusAccountOutcome,
    system = original.`system`,
    bonusBetId = original.bonusBetId,
    bonusBetTypeValue = original.bonusBetTypeValue,
    _bets = original._bets,
    originalK = original.originalK,
) {

    var sellCondition: CalculateConditionsResponse.Condition? = null

    /**
     * The price is stored as a Long in hundredths, e.g. 12.345 becomes 1234, truncated toward
     * zero.
     */
    fun markAsSold(price: Double) {
        state = "sold"
        _outcome = (price * 100).toLong()
    }
}
