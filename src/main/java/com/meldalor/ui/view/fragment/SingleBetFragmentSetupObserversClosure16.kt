/*
 * Maps a coupon-list resource to its payload by casting it to Resource.Success and reading its
 * data.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Function

/**
 * Оставляем только данные из успешного результата
 */
internal object SingleBetFragmentSetupObserversClosure16 : Function<Resource<List<CouponItemVO>>, List<CouponItemVO>> {
    override fun apply(it: Resource<List<CouponItemVO>>): List<CouponItemVO> {
        // Any non-Success value throws ClassCastException here, so values must already be filtered
        // down to Success before this runs.
        return (it as Resource.Success).data
    }
}
