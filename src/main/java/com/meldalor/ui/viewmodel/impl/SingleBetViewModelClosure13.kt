/*
 * Unwraps the data list from a Resource; the unchecked cast throws ClassCastException for any
 * non-Success state, so filter to Success first.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function

internal object SingleBetViewModelClosure13: Function<Resource<List<CouponItemVO>>, List<CouponItemVO>> {
    override fun apply(it: Resource<List<CouponItemVO>>) = (it as Resource.Success).data
}
