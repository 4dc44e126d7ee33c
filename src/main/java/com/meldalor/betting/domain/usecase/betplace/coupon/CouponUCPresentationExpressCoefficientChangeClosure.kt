/*
 * Wraps the express coefficient change that CouponUcUtil computes from the coupon item bundles in
 * an Optional.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import com.meldalor.betting.domain.usecase.betplace.coupon.internal.CouponUcUtil
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.functions.Function

internal object CouponUCPresentationExpressCoefficientChangeClosure : Function<List<CouponItemBundle>, Optional<QuoteVO>> {
    /**
     * If createExpressCoefficientChange returns null, toOptional yields None, so the stream
     * carries an absent change rather than a null.
     */
    override fun apply(couponItemBundles: List<CouponItemBundle>): Optional<QuoteVO> =
        CouponUcUtil.createExpressCoefficientChange(couponItemBundles).toOptional()
}
