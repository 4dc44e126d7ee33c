/*
 * Predicate that keeps only Success resources, guarding an unchecked cast to Resource.Success
 * further down a chain.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Predicate

internal object SingleBetViewModelClosure19: Predicate<Resource<List<CouponItemVO>>> {
    override fun test(it: Resource<List<CouponItemVO>>) = it is Resource.Success
}
