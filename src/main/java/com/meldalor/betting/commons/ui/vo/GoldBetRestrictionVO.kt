/*
 * Builds a view object from a GoldBetRestriction, exposing its message, whether gold betting is
 * allowed and a coupon-mode flag supplied by the caller.
 */
package com.meldalor.betting.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.domain.usecase.internal.data.GoldBetRestriction
import com.meldalor.core.money.api.domain.GoldBet

data class GoldBetRestrictionVO(
    val message: IStringVO,
    val isAllowed: Boolean,
    val isCouponMode: Boolean
) {
    companion object {
        /**
         * isAllowed is true only when restriction.goldBet is GoldBet.Allowed; every other GoldBet
         * case maps to false, and the message passes through either way.
         */
        fun create(restriction: GoldBetRestriction, isCouponMode: Boolean): GoldBetRestrictionVO {
            return GoldBetRestrictionVO(
                message = restriction.message,
                isAllowed = restriction.goldBet is GoldBet.Allowed,
                isCouponMode = isCouponMode
            )
        }
    }
}
