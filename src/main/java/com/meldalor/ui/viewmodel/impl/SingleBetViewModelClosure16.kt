/*
 * Wraps an updated coupon item list in a Resource.Success tagged with Resource.Source.ACTIVE,
 * turning a plain list back into a resource value.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function

internal object SingleBetViewModelClosure16: Function<List<CouponItemVO>, Resource.Success<List<CouponItemVO>>> {
    override fun apply(updatedItems: List<CouponItemVO>) = Resource.Success(updatedItems, Resource.Source.ACTIVE)
}
