/*
 * Unwraps the coupon list from a resource by casting it to Resource.Success and returning its data
 * field.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Function

/**
 * Берёт только данные из статуса
 */
internal object SingleBetFragmentSetupOnCreateObserversClosure2 : Function<Resource<List<CouponItemVO>>, List<CouponItemVO>> {
    override fun apply(it: Resource<List<CouponItemVO>>): List<CouponItemVO> {
        // Non-Success input throws ClassCastException, so this must only receive values already
        // filtered to Success.
        return (it as Resource.Success).data
    }
}
