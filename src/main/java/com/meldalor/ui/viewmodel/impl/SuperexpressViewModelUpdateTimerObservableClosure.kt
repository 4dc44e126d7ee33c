/*
 * Lets through only successful resources from the ACTIVE source; loading, error, failure and
 * other-source results are rejected.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.model.SuperexpressInfo
import com.meldalor.data.resource.Resource
import io.reactivex.functions.Predicate

internal object SuperexpressViewModelUpdateTimerObservableClosure : Predicate<Resource<SuperexpressInfo>> {
    override fun test(it: Resource<SuperexpressInfo>): Boolean = it is Resource.Success && it.source == Resource.Source.ACTIVE
}
