/*
 * Passes a lineup resource on only when it is in the Resource.Success state.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventLineupVO

import io.reactivex.functions.Predicate

internal object EventViewModelClosure : Predicate<Resource<EventLineupVO>> {
    override fun test(it: Resource<EventLineupVO>) = it is Resource.Success
}
