/*
 * Predicate on coupon-list resources that keeps only Resource.Success values and rejects every
 * other Resource subtype.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Predicate

/**
 * Пропускает только успешный результат
 */
internal object SingleBetFragmentSetupOnCreateObserversClosure : Predicate<Resource<List<CouponItemVO>>> {
    override fun test(it: Resource<List<CouponItemVO>>): Boolean {
        // This is a type check only, and the list inside may be empty.
        return it is Resource.Success
    }
}
