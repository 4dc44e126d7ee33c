/*
 * Rx filter predicate passing only Resource values in the Success state, so a later cast to
 * Resource.Success cannot fail.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Predicate

internal object SingleBetViewModelClosure12: Predicate<Resource<List<CouponItemVO>>> {
    override fun test(it: Resource<List<CouponItemVO>>) = it is Resource.Success
}
