/*
 * Unwraps the item list from a resource. It relies on an earlier filter passing only Success,
 * since any other Resource throws ClassCastException here.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function

internal object SingleBetViewModelSaveToCouponClosure2 : Function<Resource<List<CouponItemVO>>, List<CouponItemVO>> {

    override fun apply(resource: Resource<List<CouponItemVO>>): List<CouponItemVO> {
        return (resource as Resource.Success<List<CouponItemVO>>).data
    }
}
