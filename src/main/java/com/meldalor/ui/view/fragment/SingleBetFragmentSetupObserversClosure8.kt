/*
 * Predicate over coupon-list resources that is true only when the value is a Resource.Success
 * instance.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Predicate

/**
 * Пропускает только успешный результат
 */
internal object SingleBetFragmentSetupObserversClosure8 : Predicate<Resource<List<CouponItemVO>>> {
    override fun test(it: Resource<List<CouponItemVO>>): Boolean {
        // Only the type is checked, so an empty successful list passes.
        return it is Resource.Success
    }
}
