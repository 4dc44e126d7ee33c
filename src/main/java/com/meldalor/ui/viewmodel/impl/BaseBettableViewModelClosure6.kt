/*
 * Extracts the data list and expects Resource.Success. The element type is not checked at runtime,
 * and a non-Success input throws ClassCastException.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Function

object BaseBettableViewModelClosure6 : Function<Resource<out List<CouponItemVO>>, List<CouponItemVO>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(it: Resource<out List<CouponItemVO>>) = (it as Resource.Success<List<CouponItemVO>>).data
}
