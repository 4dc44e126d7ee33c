/*
 * Accepts every Resource.Success, including one with an empty list, and rejects every other
 * resource state.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Predicate

object BaseBettableViewModelClosure5 : Predicate<Resource<out List<CouponItemVO>>> {

    override fun test(it: Resource<out List<CouponItemVO>>) = it is Resource.Success
}
