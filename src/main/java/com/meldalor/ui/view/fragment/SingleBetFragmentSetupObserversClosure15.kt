/*
 * RxJava predicate over coupon-list resources that returns true only for Resource.Success and
 * rejects every other Resource subtype.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Predicate

/**
 * Пропускает только успешный результат
 */
internal object SingleBetFragmentSetupObserversClosure15 : Predicate<Resource<List<CouponItemVO>>> {
    override fun test(it: Resource<List<CouponItemVO>>): Boolean {
        // Only the type is checked, so a successful result with an empty list still passes.
        return it is Resource.Success
    }
}
