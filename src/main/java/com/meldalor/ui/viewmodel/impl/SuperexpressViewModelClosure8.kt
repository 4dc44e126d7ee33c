/*
 * Unwraps the SuperexpressInfo payload from a successful resource, so later steps see plain data;
 * non-Success input makes the cast throw ClassCastException.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.model.SuperexpressInfo
import com.meldalor.data.resource.Resource
import io.reactivex.functions.Function

internal object SuperexpressViewModelClosure8 : Function<Resource<SuperexpressInfo>, SuperexpressInfo> {
    override fun apply(it: Resource<SuperexpressInfo>): SuperexpressInfo {
        return (it as Resource.Success).data
    }
}
