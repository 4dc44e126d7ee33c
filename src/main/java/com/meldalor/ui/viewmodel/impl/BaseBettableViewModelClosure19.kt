/*
 * Passes only Success resources whose list is non-empty. Any other Resource type, and a Success
 * with an empty list, are rejected.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Predicate

object BaseBettableViewModelClosure19 : Predicate<Resource<out List<CouponItemVO>>> {

    override fun test(it: Resource<out List<CouponItemVO>>): Boolean {
        return when (it) {
            is Resource.Success -> it.data.isNotEmpty()
            else -> false
        }
    }
}
