/*
 * Accepts only Resource.Success values of SuperexpressInfo, so later steps can unwrap data without
 * handling loading or error states.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.model.SuperexpressInfo
import com.meldalor.data.resource.Resource
import io.reactivex.functions.Predicate

internal object SuperexpressViewModelClosure21 : Predicate<Resource<SuperexpressInfo>> {
    override fun test(it: Resource<SuperexpressInfo>): Boolean {
        return it is Resource.Success
    }
}
