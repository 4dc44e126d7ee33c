/*
 * Filter step that lets only successful coupon item resources through, so that no non-Success
 * state reaches the step that reads their data.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Predicate

internal object SingleBetViewModelSaveToCouponClosure : Predicate<Resource<List<CouponItemVO>>> {

    override fun test(resource: Resource<List<CouponItemVO>>): Boolean {
        return resource is Resource.Success
    }
}
