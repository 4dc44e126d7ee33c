/*
 * Copies a CouponInfo into a subclass that can also carry a sell condition and be marked as sold
 * locally.
 */
package com.solrerix.domain.history.model

import com.meldalor.coupon.api.domain.data.CouponInfo
import com.meldalor.coupon.commons.network.query.CalculateConditionsResponse

/**
 * Values are passed in once at construction, so reassigning a property on the original later is
 * not seen by this instance.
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

    /**
     * Starts as null, and nothing in this class assigns it.
     */
    var sellCondition: CalculateConditionsResponse.Condition? = null

    /**
     * The price is stored as a Long in hundredths, rounded to the nearest one, e.g. 0.29 becomes
     * 29.
     */
    fun markAsSold(price: Double) {
        // Overwrites the coupon's state and outcome in place; the previous outcome value is lost.
        state = "sold"
        _outcome = Math.round(price * 100)
    }
}
