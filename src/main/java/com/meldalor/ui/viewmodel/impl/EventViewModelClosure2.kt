/*
 * Unwraps the lineup data held by a successful resource.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventLineupVO

import io.reactivex.functions.Function

internal object EventViewModelClosure2 : Function<Resource<EventLineupVO>, EventLineupVO> {
    /**
     * The cast throws for any non-success resource, so only success values may reach this mapper.
     */
    override fun apply(it: Resource<EventLineupVO>) = (it as Resource.Success).data
}
