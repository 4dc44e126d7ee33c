/*
 * Predicate that passes a coupon-list resource only when it is Success, dropping Loading, Error
 * and Failure states.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Predicate

internal object CartInnerFragmentSetupObserversClosure21 : Predicate<Resource<out List<CouponItemVO>>> {
    override fun test(resource: Resource<out List<CouponItemVO>>): Boolean {
        return resource is Resource.Success
    }
}
