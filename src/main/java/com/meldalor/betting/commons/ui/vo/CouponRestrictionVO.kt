/*
 * Turns a domain CouponRestriction into a view object that keeps only the restriction's message
 * and pairs it with a coupon-mode flag.
 */
package com.meldalor.betting.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.domain.usecase.internal.data.CouponRestriction

data class CouponRestrictionVO(
    val message: IStringVO,
    val isCouponMode: Boolean
) {
    companion object {
        /**
         * Copies the message unchanged; isCouponMode comes from the caller, not from the
         * restriction.
         */
        fun create(restriction: CouponRestriction, isCouponMode: Boolean): CouponRestrictionVO {
            return CouponRestrictionVO(
                message = restriction.message,
                isCouponMode = isCouponMode
            )
        }
    }
}
