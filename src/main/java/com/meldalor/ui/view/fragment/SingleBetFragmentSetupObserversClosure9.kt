/*
 * Extracts the coupon list from a resource by casting it to Resource.Success and returning its
 * data.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Function

/**
 * Оставляем только данные из успешного результата
 */
internal object SingleBetFragmentSetupObserversClosure9 : Function<Resource<List<CouponItemVO>>, List<CouponItemVO>> {
    override fun apply(it: Resource<List<CouponItemVO>>): List<CouponItemVO> {
        // The cast throws ClassCastException on any other Resource subtype, so values must be
        // filtered to Success beforehand.
        return (it as Resource.Success).data
    }
}
