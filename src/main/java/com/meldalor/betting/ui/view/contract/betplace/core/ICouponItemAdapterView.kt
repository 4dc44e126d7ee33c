/*
 * Exposes the coupon item adapter use case, typed by the same E and Q parameters.
 */
package com.meldalor.betting.ui.view.contract.betplace.core

import com.meldalor.betting.domain.usecase.betplace.core.ICouponItemAdapterUC

interface ICouponItemAdapterView <E, Q> {
    fun getCouponItemAdapterUC(): ICouponItemAdapterUC<E, Q>
}
