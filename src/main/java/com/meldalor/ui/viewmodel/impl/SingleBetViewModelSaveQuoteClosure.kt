/*
 * Predicate accepting only Resource.Success values, so the unchecked cast in a following mapping
 * step cannot throw.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Predicate

internal object SingleBetViewModelSaveQuoteClosure: Predicate<Resource<List<CouponItemVO>>> {
    override fun test(it: Resource<List<CouponItemVO>>) = it is Resource.Success
}
