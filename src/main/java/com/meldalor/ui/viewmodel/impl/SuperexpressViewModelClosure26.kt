/*
 * Accepts only Resource.Success values of SuperexpressInfoVO, so the next step can cast the
 * resource and read its id.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SuperexpressInfoVO
import io.reactivex.functions.Predicate

internal object SuperexpressViewModelClosure26 : Predicate<Resource<SuperexpressInfoVO>> {
    override fun test(it: Resource<SuperexpressInfoVO>): Boolean {
        return it is Resource.Success
    }
}
