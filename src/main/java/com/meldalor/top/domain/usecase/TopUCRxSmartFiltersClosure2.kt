/*
 * Lets only Success smart filter resources through. The cast in TopUCRxSmartFiltersClosure3 relies
 * on this filter running first.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.top.model.SmartFilterDTO

import io.reactivex.functions.Predicate

internal object TopUCRxSmartFiltersClosure2 : Predicate<Resource<List<SmartFilterDTO>>> {
    override fun test(it: Resource<List<SmartFilterDTO>>) = it is Resource.Success
}
