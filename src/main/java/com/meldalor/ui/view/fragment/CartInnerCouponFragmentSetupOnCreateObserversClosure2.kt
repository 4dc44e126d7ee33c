/*
 * Maps a Resource of coupon items to whether its list is empty. Because it casts to Success, any
 * other Resource throws ClassCastException.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Function

object CartInnerCouponFragmentSetupOnCreateObserversClosure2 : Function<Resource<List<CouponItemVO>>, Boolean> {
    override fun apply(it: Resource<List<CouponItemVO>>) =
        (it as Resource.Success<List<CouponItemVO>>).data.isEmpty()
}
