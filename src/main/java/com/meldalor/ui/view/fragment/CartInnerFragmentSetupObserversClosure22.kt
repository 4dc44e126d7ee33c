/*
 * Extracts the list from a Success resource; any other variant throws ClassCastException, so only
 * Success values may reach this mapper.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Function

internal object CartInnerFragmentSetupObserversClosure22 : Function<Resource<out List<CouponItemVO>>, List<CouponItemVO>> {
    override fun apply(resource: Resource<out List<CouponItemVO>>): List<CouponItemVO> {
        return (resource as Resource.Success).data as List<CouponItemVO>
    }
}
