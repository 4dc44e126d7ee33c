/*
 * Accepts only Resource.Success values of SuperexpressInfo, letting the pool-range mapping cast
 * each resource without meeting loading or error states.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.model.SuperexpressInfo
import com.meldalor.data.resource.Resource
import io.reactivex.functions.Predicate

internal object SuperexpressViewModelPoolRangeObservableClosure : Predicate<Resource<SuperexpressInfo>> {
    override fun test(it: Resource<SuperexpressInfo>): Boolean {
        return it is Resource.Success
    }
}
