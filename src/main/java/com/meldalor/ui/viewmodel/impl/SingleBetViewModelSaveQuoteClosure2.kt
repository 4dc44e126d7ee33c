/*
 * Pulls data out of a Success resource by casting; a non-Success Resource throws
 * ClassCastException, so it must follow a Success filter.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function

internal object SingleBetViewModelSaveQuoteClosure2 : Function<Resource<List<CouponItemVO>>, List<CouponItemVO>> {
    override fun apply(it: Resource<List<CouponItemVO>>) = (it as Resource.Success).data
}
