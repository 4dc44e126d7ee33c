/*
 * Lets only Resource.Success values through an RxJava filter, so later steps can cast to Success.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Predicate

object CartInnerCouponFragmentSetupOnCreateObserversClosure : Predicate<Resource<List<CouponItemVO>>> {
    override fun test(t: Resource<List<CouponItemVO>>) = t is Resource.Success
}
