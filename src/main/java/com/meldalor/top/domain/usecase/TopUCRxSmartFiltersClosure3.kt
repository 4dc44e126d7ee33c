/*
 * Casts the resource to Success and returns its data, so any other resource state reaching it
 * throws.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.top.model.SmartFilterDTO

import io.reactivex.functions.Function

internal object TopUCRxSmartFiltersClosure3 : Function<Resource<List<SmartFilterDTO>>, List<SmartFilterDTO>> {
    override fun apply(it: Resource<List<SmartFilterDTO>>) =
        (it as Resource.Success).data
}
