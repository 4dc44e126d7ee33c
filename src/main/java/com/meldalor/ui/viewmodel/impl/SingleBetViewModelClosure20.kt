/*
 * Extracts the list held by a Success resource; any other Resource state makes the cast throw
 * ClassCastException.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function

internal object SingleBetViewModelClosure20: Function<Resource<List<CouponItemVO>>, List<CouponItemVO>> {
    override fun apply(it: Resource<List<CouponItemVO>>) = (it as Resource.Success).data
}
