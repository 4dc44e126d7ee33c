/*
 * Reads the id of a successful SuperexpressInfoVO resource and converts it with toLong(); any
 * non-Success resource makes the cast throw ClassCastException.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SuperexpressInfoVO
import io.reactivex.functions.Function

internal object SuperexpressViewModelClosure27 : Function<Resource<SuperexpressInfoVO>, Long> {
    override fun apply(it: Resource<SuperexpressInfoVO>): Long {
        return (it as Resource.Success).data.id.toLong()
    }
}
